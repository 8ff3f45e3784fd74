/*
 * Request body for SendLoginVerifyCode that sends only a phone number as p1. The constructor sets
 * the inherited service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodySendLoginVerifyCode extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private String phoneNumber;


    public RequestBodySendLoginVerifyCode() {
        this.serviceNumber = ServerAPIService.SendLoginVerifyCode.getValue();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
