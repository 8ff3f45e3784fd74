/*
 * Request body that asks for the DeleteClientMessage service on one message id, sent under JSON
 * key p1. The constructor sets the inherited serviceNumber, and the id reads 0 until
 * setProviderMessageID is called.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyDeleteClientMessage extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int providerMessageID;

    public RequestBodyDeleteClientMessage() {
        serviceNumber = ServerAPIService.DeleteClientMessage.getValue();
    }

    public int getProviderMessageID() {
        return providerMessageID;
    }

    public void setProviderMessageID(int providerMessageID) {
        this.providerMessageID = providerMessageID;
    }
}
