/*
 * Request body for SaveOfficeReview. It carries a client ID, office ID, numeric rate and text
 * description as p1 to p4. The constructor fixes the service code, and setters fill the review
 * before Gson serializes it.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodySaveOfficeReview extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int clientID;
    @Expose
    @SerializedName("p4")
    private String description;
    @Expose
    @SerializedName("p2")
    private int officeID;
    /**
     * For example, client 5 rating office 3 with 4 sends "p1":5,"p2":3,"p3":4.
     */
    @Expose
    @SerializedName("p3")
    private int rate;


    public RequestBodySaveOfficeReview() {
        this.serviceNumber = ServerAPIService.SaveOfficeReview.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public String getDescription() {
        return description;
    }

    public int getOfficeID() {
        return officeID;
    }

    public int getRate() {
        return rate;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    /**
     * The description stays null until set, and is copied as the given reference.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setOfficeID(int OfficeID) {
        this.officeID = OfficeID;
    }

    /**
     * Stores any int as given; no range check is applied in this class.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }
}
