/*
 * Builds the JSON request body for a quick search by title, country and current location, with a
 * sort type and a row window. Each field is written under the short key in its @SerializedName
 * annotation, not under its Java name. The constructor tags the body with the ClientQuickSearch
 * service value in the inherited serviceNumber, and callers then fill the fields through the
 * setters.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;
import ir.renvatro.zibasho.model.GeoLocation;

public class RequestBodyClientQuickSearch extends RequestBodyBase {

    @Expose
    @SerializedName("p6")
    private int countryID;

    /**
     * Stored as the reference passed in, not a copy, and stays null if setCurrentLocation is never
     * called.
     */
    @Expose
    @SerializedName("p3")
    private GeoLocation currentLocation;

    @Expose
    @SerializedName("p5")
    private int recordCount;

    @Expose
    @SerializedName("p2")
    private int sortType;

    @Expose
    @SerializedName("p4")
    private int startRowIndex;

    @Expose
    @SerializedName("p1")
    private String title;

    /**
     * Runs before any setter, so serviceNumber is already set even if no other field ever is.
     */
    public RequestBodyClientQuickSearch() {
        serviceNumber = ServerAPIService.ClientQuickSearch.getValue();
    }

    public int getCountryID() {
        return countryID;
    }

    public GeoLocation getCurrentLocation() {
        return currentLocation;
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

    public String getTitle() {
        return title;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public void setCurrentLocation(GeoLocation currentLocation) {
        this.currentLocation = currentLocation;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
