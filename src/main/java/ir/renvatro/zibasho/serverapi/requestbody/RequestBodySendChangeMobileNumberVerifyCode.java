/*
 * Request body for SendChangeMobileNumberVerifyCode, carrying the client ID as p1 and the new
 * mobile number as p2. The constructor sets the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodySendChangeMobileNumberVerifyCode extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int clientID;
    /**
     * Held as a String so the number's exact text is sent. It stays null until setNewMobileNumber
     * is called.
     */
    @Expose
    @SerializedName("p2")
    private String newMobileNumber;


    public RequestBodySendChangeMobileNumberVerifyCode() {
        this.serviceNumber = ServerAPIService.SendChangeMobileNumberVerifyCode.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public String getNewMobileNumber() {
        return newMobileNumber;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setNewMobileNumber(String newMobileNumber) {
        this.newMobileNumber = newMobileNumber;
    }
}
