/*
 * Request body for RemoveClientFavoriteProvider, naming a client as p1 and a provider as p2. The
 * constructor sets the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyRemoveClientFavoriteProvider extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int clientID;
    /**
     * For example, client 5 removing provider 9 serializes as "p1":5,"p2":9.
     */
    @Expose
    @SerializedName("p2")
    private int providerID;


    public RequestBodyRemoveClientFavoriteProvider() {
        this.serviceNumber = ServerAPIService.RemoveClientFavoriteProvider.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public int getProviderID() {
        return providerID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setProviderID(int ProviderID) {
        this.providerID = ProviderID;
    }
}
