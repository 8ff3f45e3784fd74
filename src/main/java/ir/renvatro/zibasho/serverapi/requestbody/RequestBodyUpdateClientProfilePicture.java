/*
 * Request body for the profile picture update call. The constructor sets the service number
 * inherited from RequestBodyBase, and the client ID is serialized under the key "p1".
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyUpdateClientProfilePicture extends RequestBodyBase {

    @SerializedName("p1")
    @Expose
    private int clientID;

    public RequestBodyUpdateClientProfilePicture() {
        // This is set at construction, so every instance targets this service and callers only
        // need to set the client ID.
        serviceNumber = ServerAPIService.UpdateClientProfilePicture.getValue();
    }


    public int getClientID() {
        return clientID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

}
