/*
 * Request body for the client's filtered search, sent under the ClientAdvanceSearch service
 * number. In key order p1 to p12 it carries a text title, a category, a searched location, a date,
 * a price range, filter and sort codes, a second location (currentLocation), a row window and a
 * country.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;
import ir.renvatro.zibasho.model.GeoLocation;

public class RequestBodyClientAdvanceSearch extends RequestBodyBase {
    public RequestBodyClientAdvanceSearch() {
        serviceNumber = ServerAPIService.ClientAdvanceSearch.getValue();
    }

    @SerializedName("p1")
    @Expose
    private String title;
    @SerializedName("p2")
    @Expose
    private int serviceCategoryID;
    /**
     * location (p3) and currentLocation (p9) are separate fields. Either one left null is left out
     * of the JSON, while unset numeric fields still go out as 0.
     */
    @SerializedName("p3")
    @Expose
    private GeoLocation location;
    @SerializedName("p4")
    @Expose
    private long date;
    /**
     * Prices are doubles, so an unset bound is sent as 0.0 rather than omitted. A request that
     * never called the price setters sends 0.0 for both p5 and p6.
     */
    @SerializedName("p5")
    @Expose
    private double fromPrice;
    @SerializedName("p6")
    @Expose
    private double toPrice;
    @SerializedName("p7")
    @Expose
    private int filterType;
    @SerializedName("p8")
    @Expose
    private int sortType;
    @SerializedName("p9")
    @Expose
    private GeoLocation currentLocation;
    /**
     * Row window: setStartRowIndex(20) with setRecordCount(10) sends "p10":20 and "p11":10.
     */
    @SerializedName("p10")
    @Expose
    private int startRowIndex;
    @SerializedName("p11")
    @Expose
    private int recordCount;
    @SerializedName("p12")
    @Expose
    private int countryID;




    public int getCountryID() {
        return countryID;
    }

    public GeoLocation getCurrentLocation() {
        return currentLocation;
    }

    public long getDate() {
        return date;
    }



    public int getFilterType() {
        return filterType;
    }

    public double getFromPrice() {
        return fromPrice;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getServiceCategoryID() {
        return serviceCategoryID;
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

    public double getToPrice() {
        return toPrice;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public void setCurrentLocation(GeoLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setDate(long date) {
        this.date = date;
    }



    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFromPrice(double fromPrice) {
        this.fromPrice = fromPrice;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setServiceCategoryID(int serviceCategoryID) {
        this.serviceCategoryID = serviceCategoryID;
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

    public void setToPrice(double toPrice) {
        this.toPrice = toPrice;
    }
}
