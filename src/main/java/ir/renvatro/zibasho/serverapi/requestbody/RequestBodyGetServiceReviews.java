/*
 * Paged request body for GetServiceReviews, sending service ID, start row and record count as p1,
 * p2 and p3. The service code is fixed in the constructor.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetServiceReviews extends RequestBodyBase {
    /**
     * Declared first but written as p3. The JSON key comes only from SerializedName.
     */
    @Expose
    @SerializedName("p3")
    private int recordCount;
    @Expose
    @SerializedName("p1")
    private int serviceID;
    /**
     * For example, a start row of 50 with a count of 25 sends "p2":50,"p3":25.
     */
    @Expose
    @SerializedName("p2")
    private int startRowIndex;


    public RequestBodyGetServiceReviews() {
        this.serviceNumber = ServerAPIService.GetServiceReviews.getValue();
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getServiceID() {
        return serviceID;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
