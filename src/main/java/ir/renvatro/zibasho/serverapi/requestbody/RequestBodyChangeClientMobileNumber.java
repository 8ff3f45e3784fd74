/*
 * Request body that moves a client to a new mobile number. It is sent under the
 * ChangeClientMobileNumber service number, with the client id as p1, the new number as p2 and the
 * verification code as p3.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyChangeClientMobileNumber extends RequestBodyBase {
    public RequestBodyChangeClientMobileNumber() {
        serviceNumber = ServerAPIService.ChangeClientMobileNumber.getValue();
    }

    /**
     * Both strings are dropped from the JSON when null, so a request built without calling
     * setVerifyCode carries no p3 key.
     */
    @SerializedName("p3")
    @Expose
    private String verifyCode;
    @SerializedName("p2")
    @Expose
    private String newMobileNumber;
    @SerializedName("p1")
    @Expose
    private int clientID;

    public int getClientID() {
        return clientID;
    }

    public String getNewMobileNumber() {
        return newMobileNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setNewMobileNumber(String newMobileNumber) {
        this.newMobileNumber = newMobileNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
