/*
 * Gson-mapped picture entry for a provider, holding a relative path, a default flag and an ID. Its
 * full URL is built by prefixing Config.imageBaseUrl.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.resource.Config;

public class ProviderHeaderPicture {

    @Expose
    @SerializedName("HeaderPicturePath")
    private String HeaderPicturePath;
    @Expose
    @SerializedName("IsDefault")
    private boolean IsDefault;
    @Expose
    @SerializedName("ProviderHeaderPictureID")
    private int ProviderHeaderPictureID;

    public String getHeaderPicturePath() {
        return HeaderPicturePath;
    }

    /**
     * Plain concatenation of base URL and path with no check on the path. This differs from
     * Service.getHeaderPictureURL, which returns null for a missing path.
     */
    public String getHeaderPictureURL() {
        return Config.imageBaseUrl + HeaderPicturePath;
    }

    public int getProviderHeaderPictureID() {
        return ProviderHeaderPictureID;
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

    public void setProviderHeaderPictureID(int providerHeaderPictureID) {
        ProviderHeaderPictureID = providerHeaderPictureID;
    }
}
