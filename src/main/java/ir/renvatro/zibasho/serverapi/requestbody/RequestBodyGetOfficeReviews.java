/*
 * Paged request body for GetOfficeReviews, with an office ID, a start row and a record count sent
 * as p1, p2 and p3. The service code is set once in the constructor.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetOfficeReviews extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int officeID;
    /**
     * Keys are fixed by SerializedName, so swapping field order changes nothing on the wire.
     */
    @Expose
    @SerializedName("p3")
    private int recordCount;
    /**
     * For example, paging from row 30 for 15 records sends "p2":30,"p3":15. Both values default to
     * 0 if left unset.
     */
    @Expose
    @SerializedName("p2")
    private int startRowIndex;

    public RequestBodyGetOfficeReviews() {
        this.serviceNumber = ServerAPIService.GetOfficeReviews.getValue();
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
