/*
 * Request body for SaveProviderReview. It sends client ID, provider ID, rate and description as p1
 * to p4. The constructor sets the service code, and setters fill the review fields.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodySaveProviderReview extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int clientID;
    @Expose
    @SerializedName("p4")
    private String description;
    @Expose
    @SerializedName("p2")
    private int providerID;
    /**
     * For example, client 2 rating provider 8 with 5 and "good" sends
     * "p1":2,"p2":8,"p3":5,"p4":"good".
     */
    @Expose
    @SerializedName("p3")
    private int rate;


    public RequestBodySaveProviderReview() {
        this.serviceNumber = ServerAPIService.SaveProviderReview.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public String getDescription() {
        return description;
    }

    public int getProviderID() {
        return providerID;
    }

    public int getRate() {
        return rate;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProviderID(int ProviderID) {
        this.providerID = ProviderID;
    }

    /**
     * Any int is accepted and stored unchanged; this class does not limit the rating range.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }
}
