/*
 * Request body for the GetClientFavoriteServices service carrying a client id (p1), a starting row
 * (p2) and a record count (p3). The constructor stamps serviceNumber with this service's value.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetClientFavoriteServices extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int clientID;

    @Expose
    @SerializedName("p3")
    private int recordCount;

    /**
     * Stored without any check, so a negative or oversized value goes into the body unchanged.
     */
    @Expose
    @SerializedName("p2")
    private int startRowIndex;

    public RequestBodyGetClientFavoriteServices() {
        serviceNumber = ServerAPIService.GetClientFavoriteServices.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
