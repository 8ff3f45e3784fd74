/*
 * Gson-mapped picture of a service, holding an ID and a relative path. The getter builds the full
 * URL from Config.imageBaseUrl.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.resource.Config;

public class ServicePicture {

    @Expose
    @SerializedName("ServicePictureID")
    private int ServicePictureID;
    @Expose
    @SerializedName("ServicePicturePath")
    private String ServicePicturePath;


    /**
     * Returns an empty string, not null, when the path is null or empty. Callers test for
     * emptiness, unlike with Service.getHeaderPictureURL, which returns null in that case.
     */
    public String getHeaderPictureURL() {
        if (ServicePicturePath != null && ServicePicturePath.length() > 0)
            return Config.imageBaseUrl + ServicePicturePath;
        else
            return "";
    }

    public int getServicePictureID() {
        return ServicePictureID;
    }

    public String getServicePicturePath() {
        return ServicePicturePath;
    }

    public void setServicePictureID(int servicePictureID) {
        ServicePictureID = servicePictureID;
    }

    public void setServicePicturePath(String servicePicturePath) {
        ServicePicturePath = servicePicturePath;
    }
}
