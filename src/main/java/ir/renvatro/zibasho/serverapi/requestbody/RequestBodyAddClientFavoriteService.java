/*
 * Request body that adds a service to a client's favorites. The constructor stamps the
 * AddClientFavoriteService service number, and the ids go out as p1 (client) and p2 (service). An
 * id never set is still sent, as 0.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyAddClientFavoriteService extends RequestBodyBase {
    public RequestBodyAddClientFavoriteService() {
        serviceNumber = ServerAPIService.AddClientFavoriteService.getValue();
    }

    @SerializedName("p1")
    @Expose
    private int clientID;
    @SerializedName("p2")
    @Expose
    private int serviceID;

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
