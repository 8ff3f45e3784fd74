/*
 * Builds the request body for the client info update. The constructor sets the service number from
 * ServerAPIService.UpdateClientInfo, and the setters fill the fields that Gson writes under the
 * keys p1 to p4.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

/**
 * Editing the profile sends the client with the first name, last name and email together.
 */
public class RequestBodyUpdateClientInfo extends RequestBodyBase {
    public RequestBodyUpdateClientInfo() {
        serviceNumber = ServerAPIService.UpdateClientInfo.getValue();
    }

    @SerializedName("p4")
    @Expose
    private String email;
    @SerializedName("p3")
    @Expose
    private String lastName;
    @SerializedName("p2")
    @Expose
    private String firstName;
    /**
     * An int, so an unset clientID holds 0, while unset strings hold null.
     */
    @SerializedName("p1")
    @Expose
    private int clientID;

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setFisrtName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
