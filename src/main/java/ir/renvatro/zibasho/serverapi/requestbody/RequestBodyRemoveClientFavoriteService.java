/*
 * Request body for RemoveClientFavoriteService, naming a client as p1 and a service as p2. The
 * constructor sets the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyRemoveClientFavoriteService extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int clientID;
    /**
     * Unlike the inherited serviceNumber, which selects the call, this ID names the favourite to
     * remove and is sent as p2.
     */
    @Expose
    @SerializedName("p2")
    private int serviceID;


    public RequestBodyRemoveClientFavoriteService() {
        this.serviceNumber = ServerAPIService.RemoveClientFavoriteService.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }
}
