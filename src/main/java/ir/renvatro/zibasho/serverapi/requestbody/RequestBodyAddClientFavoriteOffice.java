/*
 * Request body that adds an office to a client's favorites. The constructor stamps the
 * AddClientFavoriteOffice service number, and the ids go out as p1 (client) and p2 (office). An id
 * never set is still sent, as 0.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyAddClientFavoriteOffice extends RequestBodyBase {
    public RequestBodyAddClientFavoriteOffice() {
        serviceNumber = ServerAPIService.AddClientFavoriteOffice.getValue();
    }


    @SerializedName("p1")
    @Expose
    private int clientID;
    @SerializedName("p2")
    @Expose
    private int officeID;


    public int getClientID() {
        return clientID;
    }

    public int getOfficeID() {
        return officeID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setOfficeID(int officeID) {
        this.officeID = officeID;
    }
}
