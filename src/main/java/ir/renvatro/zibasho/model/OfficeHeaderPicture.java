/*
 * Gson-mapped header picture of an office: its ID, a default flag and an image path, which it can
 * turn into a full URL.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.resource.Config;

public class OfficeHeaderPicture {
    @Expose
    @SerializedName("HeaderPicturePath")
    private String HeaderPicturePath;
    @Expose
    @SerializedName("IsDefault")
    private boolean IsDefault;
    @Expose
    @SerializedName("OfficeHeaderPictureID")
    private int OfficeHeaderPictureID;

    public String getHeaderPicturePath() {
        return HeaderPicturePath;
    }

    /**
     * Returns an empty string for a null or empty path, and otherwise the path appended to
     * Config.imageBaseUrl. For example, "a.jpg" gives the base URL followed by "a.jpg".
     */
    public String getHeaderPictureURL() {
        if (HeaderPicturePath != null && HeaderPicturePath.length() > 0) {
            return Config.imageBaseUrl + HeaderPicturePath;
        } else {
            return "";
        }
    }

    public int getOfficeHeaderPictureID() {
        return OfficeHeaderPictureID;
    }

    /**
     * Stored as sent; nothing here ensures that only one picture in an office's list is the
     * default.
     */
    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public void setHeaderPicturePath(String headerPicturePath) {
        HeaderPicturePath = headerPicturePath;
    }

    public void setOfficeHeaderPictureID(int officeHeaderPictureID) {
        OfficeHeaderPictureID = officeHeaderPictureID;
    }
}
