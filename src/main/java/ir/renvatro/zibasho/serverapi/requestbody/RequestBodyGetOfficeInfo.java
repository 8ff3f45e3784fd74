/*
 * Request body for GetOfficeInfo that carries a single office ID under key p1. The constructor
 * sets the inherited serviceNumber.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetOfficeInfo extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int officeID;


    public RequestBodyGetOfficeInfo() {
        this.serviceNumber = ServerAPIService.GetOfficeInfo.getValue();
    }

    public int getOfficeID() {
        return officeID;
    }

    public void setOfficeID(int officeID) {
        this.officeID = officeID;
    }
}
