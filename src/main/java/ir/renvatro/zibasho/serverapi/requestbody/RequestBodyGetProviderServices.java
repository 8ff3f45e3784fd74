/*
 * Request body for GetProviderServices, sending a provider ID as p1 and an office ID as p2. The
 * constructor sets the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetProviderServices extends RequestBodyBase {
    /**
     * For example, setProviderID(12) and setOfficeID(4) serialize as "p1":12,"p2":4 regardless of
     * declaration order.
     */
    @Expose
    @SerializedName("p2")
    private int officeID;
    @Expose
    @SerializedName("p1")
    private int providerID;


    public RequestBodyGetProviderServices() {
        this.serviceNumber = ServerAPIService.GetProviderServices.getValue();
    }

    public int getOfficeID() {
        return officeID;
    }

    public int getProviderID() {
        return providerID;
    }

    public void setOfficeID(int officeID) {
        this.officeID = officeID;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }
}
