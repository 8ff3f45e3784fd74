/*
 * Request body for GetServiceCategories that sends a single parent ID as p1. The constructor sets
 * the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetServiceCategories extends RequestBodyBase {
    /**
     * An int with no null state, so leaving it unset sends "p1":0.
     */
    @Expose
    @SerializedName("p1")
    private int parentID;


    public RequestBodyGetServiceCategories() {
        this.serviceNumber = ServerAPIService.GetServiceCategories.getValue();
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }
}
