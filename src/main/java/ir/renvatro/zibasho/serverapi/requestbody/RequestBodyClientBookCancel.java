/*
 * Request body that cancels a client's booking, sent under the ClientBookCancel service number. It
 * carries the client id as p1, the booking id as p2, the cancel reason id as p3, a free-text
 * reason as p4 and a location as p5.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;
import ir.renvatro.zibasho.model.GeoLocation;

public class RequestBodyClientBookCancel extends RequestBodyBase {
    public RequestBodyClientBookCancel() {
        serviceNumber = ServerAPIService.ClientBookCancel.getValue();
    }

    /**
     * The fields run from p5 down to p1 in the source; only the keys fix what each value means. A
     * null location or description is left out of the JSON, while an unset reason id still goes
     * out as 0.
     */
    @SerializedName("p5")
    @Expose
    private GeoLocation location;
    @SerializedName("p4")
    @Expose
    private String clientBookCancelReasonDescription;
    @SerializedName("p3")
    @Expose
    private int clientBookCancelReasonID;
    @SerializedName("p2")
    @Expose
    private int bookID;
    @SerializedName("p1")
    @Expose
    private int clientID;

    public int getBookID() {
        return bookID;
    }

    public String getClientBookCancelReasonDescription() {
        return clientBookCancelReasonDescription;
    }

    public int getClientBookCancelReasonID() {
        return clientBookCancelReasonID;
    }

    public int getClientID() {
        return clientID;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setClientBookCancelReasonDescription(String clientBookCancelReasonDescription) {
        this.clientBookCancelReasonDescription = clientBookCancelReasonDescription;
    }

    public void setClientBookCancelReasonID(int clientBookCancelReasonID) {
        this.clientBookCancelReasonID = clientBookCancelReasonID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }
}
