/*
 * Request body for GetServiceByServiceID that carries one service ID under p1. The constructor
 * sets the inherited service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetServiceByServiceID extends RequestBodyBase {
    /**
     * This serviceID is a data parameter and is separate from the inherited serviceNumber, which
     * is fixed in the constructor.
     */
    @Expose
    @SerializedName("p1")
    private int serviceID;


    public RequestBodyGetServiceByServiceID() {
        this.serviceNumber = ServerAPIService.GetServiceByServiceID.getValue();
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }
}
