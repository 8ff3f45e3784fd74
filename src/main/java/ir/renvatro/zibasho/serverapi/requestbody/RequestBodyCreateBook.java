/*
 * Holds the data for creating a booking, sent as a JSON body whose keys p1 to p11 come from the
 * @SerializedName annotations. Renaming a Java field therefore leaves the wire keys untouched,
 * while editing an annotation changes them. The constructor stamps the inherited serviceNumber
 * with the CreateBook service value. Every other field keeps its Java default (0, or null for the
 * object and array fields) until a setter fills it.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;
import ir.renvatro.zibasho.model.GeoLocation;

public class RequestBodyCreateBook extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int clientID;

    @Expose
    @SerializedName("p9")
    private String clientNote;

    @Expose
    @SerializedName("p5")
    private long date;

    @Expose
    @SerializedName("p7")
    private int endDayMinute;

    @Expose
    @SerializedName("p11")
    private GeoLocation geoLocation;

    @Expose
    @SerializedName("p10")
    private int paymentType;

    /**
     * Boxed Integer rather than int, so unlike the int fields, which fall back to 0, this one can
     * be null.
     */
    @Expose
    @SerializedName("p8")
    private Integer promoCodeID;

    @Expose
    @SerializedName("p4")
    private int providerCalendarID;

    @Expose
    @SerializedName("p2")
    private int providerID;

    /**
     * Kept by reference: setServiceIDs stores the caller's array and getServiceIDs returns that
     * same array, so changing its elements afterwards changes what this body holds.
     */
    @Expose
    @SerializedName("p3")
    private int[] serviceIDs;

    /**
     * Set independently of endDayMinute; no setter checks that the start comes before the end or
     * that either value is in any range.
     */
    @Expose
    @SerializedName("p6")
    private int startDayMinute;

    public RequestBodyCreateBook() {
        serviceNumber = ServerAPIService.CreateBook.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public String getClientNote() {
        return clientNote;
    }

    public long getDate() {
        return date;
    }

    public int getEndDayMinute() {
        return endDayMinute;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public Integer getPromoCodeID() {
        return promoCodeID;
    }

    public int getProviderCalendarID() {
        return providerCalendarID;
    }

    public int getProviderID() {
        return providerID;
    }

    public int[] getServiceIDs() {
        return serviceIDs;
    }

    public int getStartDayMinute() {
        return startDayMinute;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setClientNote(String clientNote) {
        this.clientNote = clientNote;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEndDayMinute(int endDayMinute) {
        this.endDayMinute = endDayMinute;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPromoCodeID(Integer promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public void setProviderCalendarID(int providerCalendarID) {
        this.providerCalendarID = providerCalendarID;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setServiceIDs(int[] serviceIDs) {
        this.serviceIDs = serviceIDs;
    }

    public void setStartDayMinute(int startDayMinute) {
        this.startDayMinute = startDayMinute;
    }
}
