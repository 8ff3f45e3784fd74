/*
 * Request body for GetProviderInfo that sends one provider ID as p1. The constructor sets the
 * inherited service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetProviderInfo extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int providerID;


    public RequestBodyGetProviderInfo() {
        this.serviceNumber = ServerAPIService.GetProviderInfo.getValue();
    }

    public int getProviderID() {
        return providerID;
    }

    /**
     * Copies the argument into providerID unchanged. If this is never called, 0 is sent.
     */
    public void setProviderID(int ProviderID) {
        this.providerID = ProviderID;
    }
}
