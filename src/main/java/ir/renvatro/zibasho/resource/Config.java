package ir.renvatro.zibasho.resource;

public class Config {

    /**
     * Computed once when the class loads, so it always starts with whatever getBaseUrl() returned
     * at that moment: set the server.url property before this class is first used.
     */
    public static final String imageBaseUrl = getBaseUrl() + "image/";

    /**
     * The Java system property server.url when it is set (a run or a test points the app at a
     * server on this machine with it), else the production address.
     */
    public static String getBaseUrl(){
        return System.getProperty("server.url", "https://api.server.example:8052/client/");
    }
}
