/*
 * Request body for the GetClientMessageDetail service that pairs a client id (JSON key p1) with a
 * message id (p2). The constructor sets the inherited serviceNumber. Both ids are independent ints
 * that default to 0, and nothing links or checks them, so each must be set on its own.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetClientMessageDetail extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int clientID;

    @Expose
    @SerializedName("p2")
    private int messageID;

    public RequestBodyGetClientMessageDetail() {
        serviceNumber = ServerAPIService.GetClientMessageDetail.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public int getMessageID() {
        return messageID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }
}
