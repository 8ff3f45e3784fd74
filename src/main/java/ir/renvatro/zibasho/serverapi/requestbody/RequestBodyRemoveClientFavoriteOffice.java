/*
 * Request body for RemoveClientFavoriteOffice, naming a client (p1) and an office (p2). The
 * constructor sets the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyRemoveClientFavoriteOffice extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int clientID;
    @Expose
    @SerializedName("p2")
    private int officeID;


    public RequestBodyRemoveClientFavoriteOffice() {
        this.serviceNumber = ServerAPIService.RemoveClientFavoriteOffice.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public int getOfficeID() {
        return officeID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    /**
     * The capitalised parameter is simply copied into officeID, so 0 is sent if this is never
     * called.
     */
    public void setOfficeID(int OfficeID) {
        this.officeID = OfficeID;
    }
}
