/*
 * Request body for the GetClient service holding one client id under JSON key p1. The constructor
 * stamps serviceNumber, and the id reads 0 until it is set.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetClient extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int clientID;

    public RequestBodyGetClient() {
        serviceNumber = ServerAPIService.GetClient.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }
}
