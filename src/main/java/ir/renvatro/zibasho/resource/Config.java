package ir.renvatro.zibasho.resource;

public class Config {

    /**
     * Computed once when the class loads, so it always starts with whatever getBaseUrl() returned
     * at that moment.
     */
    public static final String imageBaseUrl = getBaseUrl() + "image/";

    public static String getBaseUrl(){
        return "https://api.server.example:8052/client/";
    }
}
