/*
 * Request body for GetProviderCalendars, pairing a provider ID (p1) with an office ID (p2). The
 * constructor sets the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetProviderCalendars extends RequestBodyBase {
    /**
     * officeID maps to p2 even though it is declared first. For example, provider 7 at office 3
     * gives "p1":7,"p2":3.
     */
    @Expose
    @SerializedName("p2")
    private int officeID;
    @Expose
    @SerializedName("p1")
    private int providerID;


    public RequestBodyGetProviderCalendars() {
        this.serviceNumber = ServerAPIService.GetProviderCalendars.getValue();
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
