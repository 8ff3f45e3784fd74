/*
 * Builds the paged request body for GetOfficeProviders. Callers set an office ID, a start row and
 * a record count. Gson writes these under p1, p2 and p3, and the constructor fixes the service
 * code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetOfficeProviders extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int officeID;
    /**
     * Here the count goes out as p3 and the start row as p2, which differs from the
     * feature-services body where the count is p4.
     */
    @Expose
    @SerializedName("p3")
    private int recordCount;
    /**
     * For example, startRowIndex 0 with recordCount 10 serializes as "p2":0,"p3":10.
     */
    @Expose
    @SerializedName("p2")
    private int startRowIndex;


    public RequestBodyGetOfficeProviders() {
        this.serviceNumber = ServerAPIService.GetOfficeProviders.getValue();
    }

    public int getOfficeID() {
        return officeID;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setOfficeID(int officeID) {
        this.officeID = officeID;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
