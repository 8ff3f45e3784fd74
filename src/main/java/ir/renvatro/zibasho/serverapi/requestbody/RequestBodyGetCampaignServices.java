/*
 * Carries a sorted, windowed query for the GetCampaignServices service, built from a campaign,
 * country, location, sort type, starting row and record count. Each value is written under a short
 * p-numbered JSON key. The constructor sets the inherited serviceNumber. The setters store values
 * unchanged with no range checks, so whatever the caller passes ends up in the body.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;
import ir.renvatro.zibasho.model.GeoLocation;

public class RequestBodyGetCampaignServices extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int campaignID;

    @Expose
    @SerializedName("p6")
    private int countryID;

    /**
     * Object reference kept exactly as given; it is null when setLocation is never called.
     */
    @Expose
    @SerializedName("p5")
    private GeoLocation location;

    @Expose
    @SerializedName("p4")
    private int recordCount;

    @Expose
    @SerializedName("p2")
    private int sortType;

    /**
     * Its key is p3 here, while the same-named field in the quick-search body uses p4, so key
     * numbers cannot be copied between these classes.
     */
    @Expose
    @SerializedName("p3")
    private int startRowIndex;

    public RequestBodyGetCampaignServices() {
        serviceNumber = ServerAPIService.GetCampaignServices.getValue();
    }

    public int getCampaignID() {
        return campaignID;
    }

    public int getCountryID() {
        return countryID;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getSortType() {
        return sortType;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setCampaignID(int campaignID) {
        this.campaignID = campaignID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
