/*
 * Paged request body for GetProviderReviews, with the provider ID, start row and record count sent
 * as p1, p2 and p3. The service code is set in the constructor, and setters fill the parameters.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetProviderReviews extends  RequestBodyBase{
    @Expose
    @SerializedName("p1")
    private int providerID;
    /**
     * The count is p3 and the start row is p2, matching the office and service review bodies.
     */
    @Expose
    @SerializedName("p3")
    private int recordCount;
    /**
     * For example, setStartRowIndex(20) and setRecordCount(10) yield "p2":20,"p3":10. Unset values
     * go out as 0.
     */
    @Expose
    @SerializedName("p2")
    private int startRowIndex;


    public RequestBodyGetProviderReviews() {
        this.serviceNumber = ServerAPIService.GetProviderReviews.getValue();
    }

    public int getProviderID() {
        return providerID;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
