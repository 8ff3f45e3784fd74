/*
 * Gson-mapped picture entry for a service, holding a relative path, a default flag and an ID. Its
 * URL is the path prefixed with Config.imageBaseUrl.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.resource.Config;

public class ServiceHeaderPicture {

    @Expose
    @SerializedName("HeaderPicturePath")
    private String HeaderPicturePath;
    @Expose
    @SerializedName("IsDefault")
    private boolean IsDefault;
    @Expose
    @SerializedName("ServiceHeaderPictureID")
    private int ServiceHeaderPictureID;

    public String getHeaderPicturePath() {
        return HeaderPicturePath;
    }

    /**
     * Plain concatenation with no check on the path. A null path is therefore joined as the text
     * "null".
     */
    public String getHeaderPictureURL() {
        return Config.imageBaseUrl + HeaderPicturePath;
    }

    public int getServiceHeaderPictureID() {
        return ServiceHeaderPictureID;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setHeaderPicturePath(String headerPicturePath) {
        HeaderPicturePath = headerPicturePath;
    }

    public void setServiceHeaderPictureID(int serviceHeaderPictureID) {
        ServiceHeaderPictureID = serviceHeaderPictureID;
    }
}
