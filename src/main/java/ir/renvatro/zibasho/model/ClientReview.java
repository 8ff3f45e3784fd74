/*
 * Models a client's review parsed by Gson: ids, an integer rating, a creation timestamp, the
 * reviewer's name and picture path, the text and an enabled flag. Two members derive display
 * values: a Persian-calendar date string from the timestamp and a picture URL built on
 * Config.imageBaseUrl.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.resource.Config;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class ClientReview {

    @Expose
    @SerializedName("ClientReviewID")
    private int clientReviewID;
    @Expose
    @SerializedName("ClientID")
    private int clientID;
    /**
     * Stored as an int with no range check.
     */
    @Expose
    @SerializedName("Rate")
    private int rate;
    @Expose
    @SerializedName("CreateDateTime")
    private long createDateTime;
    @Expose
    @SerializedName("ClientFullName")
    private String ClientFullName;
    @Expose
    @SerializedName("ClientProfilePicturePath")
    private String clientProfilePicturePath;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Gson fills this from the key IsEnable, and a missing key reads as false. The accessors are
     * named isEnable and setEnable.
     */
    @Expose
    @SerializedName("IsEnable")
    private boolean IsEnable;

    public String getClientFullName() {
        return ClientFullName;
    }

    public int getClientID() {
        return clientID;
    }

    public String getClientProfilePicturePath() {
        return clientProfilePicturePath;
    }

    public int getClientReviewID() {
        return clientReviewID;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    /**
     * Passes createDateTime to PersianDate as milliseconds and formats it with "y/m/d h:i:s".
     * Unlike Book.getDate, this pattern uses h and includes seconds. A zero timestamp, as left by
     * a missing key, is formatted rather than rejected.
     */
    public String getCreateDateTimeString() {
        PersianDate persianDate = new PersianDate(createDateTime);
        return PersianDateFormat.format(persianDate, "y/m/d h:i:s");
    }

    public String getDescription() {
        return description;
    }

    /**
     * Follows the same rule as Client.getProfilePictureURL: an empty string for a null path,
     * otherwise the base URL followed by the path.
     */
    public String getProfilePictureURL() {
        return clientProfilePicturePath != null ? Config.imageBaseUrl + clientProfilePicturePath : "";
    }

    public int getRate() {
        return rate;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setClientFullName(String clientFullName) {
        ClientFullName = clientFullName;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setClientProfilePicturePath(String clientProfilePicturePath) {
        this.clientProfilePicturePath = clientProfilePicturePath;
    }

    public void setClientReviewID(int clientReviewID) {
        this.clientReviewID = clientReviewID;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
