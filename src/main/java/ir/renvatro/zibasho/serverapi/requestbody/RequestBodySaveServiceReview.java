/*
 * Request body for SaveServiceReview. It sends client ID, service ID, rate and description as p1
 * to p4. The constructor sets the service code, and setters fill the review before serialization.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodySaveServiceReview extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int clientID;
    @Expose
    @SerializedName("p4")
    private String description;
    /**
     * rate is declared before serviceID but keyed p3, after serviceID's p2, since only
     * SerializedName fixes the key.
     */
    @Expose
    @SerializedName("p3")
    private int rate;
    @Expose
    @SerializedName("p2")
    private int serviceID;


    public RequestBodySaveServiceReview() {
        this.serviceNumber = ServerAPIService.SaveServiceReview.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public String getDescription() {
        return description;
    }

    public int getRate() {
        return rate;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The value is stored unchanged with no bounds check, so out-of-range ratings pass through as
     * given.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }
}
