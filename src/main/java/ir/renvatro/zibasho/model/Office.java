/*
 * Gson-mapped record of one office: name, address, description, phone numbers, rating figures, a
 * favourite flag, a nested GeoLocation and a list of header pictures. The nested objects are bound
 * by their own annotations, so Location becomes a GeoLocation from its Lat and Lng keys, and each
 * header picture builds its own URL.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Office {
    @Expose
    @SerializedName("Address")
    private String Address;
    /**
     * Stored beside RateCount exactly as sent; neither value is recomputed from the other here.
     */
    @Expose
    @SerializedName("AverageRate")
    private double AverageRate;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("HeaderPictures")
    private List<OfficeHeaderPicture> HeaderPictures;
    @Expose
    @SerializedName("IsFavorite")
    private boolean IsFavorite;
    @Expose
    @SerializedName("Name")
    private String Name;
    /**
     * Null when the JSON has no Location object, so callers that read coordinates must check for
     * that.
     */
    @Expose
    @SerializedName("Location")
    private GeoLocation location;
    @Expose
    @SerializedName("OfficeID")
    private int OfficeID;
    /**
     * A single String rather than a list; any splitting into separate numbers happens outside this
     * class.
     */
    @Expose
    @SerializedName("PhoneNumbers")
    private String PhoneNumbers;
    @Expose
    @SerializedName("RateCount")
    private int RateCount;

    public String getAddress() {
        return Address;
    }

    public double getAverageRate() {
        return AverageRate;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Returns the held list, not a copy, so changes made through it alter this office.
     */
    public List<OfficeHeaderPicture> getHeaderPictures() {
        return HeaderPictures;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public String getName() {
        return Name;
    }

    public int getOfficeID() {
        return OfficeID;
    }

    public String getPhoneNumbers() {
        return PhoneNumbers;
    }

    public int getRateCount() {
        return RateCount;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public void setHeaderPictures(List<OfficeHeaderPicture> headerPictures) {
        HeaderPictures = headerPictures;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOfficeID(int officeID) {
        OfficeID = officeID;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        PhoneNumbers = phoneNumbers;
    }

    public void setRateCount(int rateCount) {
        RateCount = rateCount;
    }
}
