/*
 * Request body that adds a provider to a client's favorites. The constructor stamps the
 * AddClientFavoriteProvider service number, and the ids go out as p1 (client) and p2 (provider).
 * An id never set is still sent, as 0.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyAddClientFavoriteProvider extends RequestBodyBase {
    public RequestBodyAddClientFavoriteProvider() {
        serviceNumber = ServerAPIService.AddClientFavoriteProvider.getValue();
    }
    @SerializedName("p1")
    @Expose
    private int clientID;
    @SerializedName("p2")
    @Expose
    private int providerID;

    public int getClientID() {
        return clientID;
    }

    public int getProviderID() {
        return providerID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }
}
