/*
 * Builds the request body for the GetFeatureServices call. The constructor sets the inherited
 * serviceNumber, and callers fill four int parameters through setters. Gson then writes them under
 * keys p1 to p4.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

/**
 * The JSON keys come from SerializedName, not from declaration order. An int that is never set
 * keeps its default of 0 and is still written as 0.
 */
public class RequestBodyGetFeatureServices extends RequestBodyBase {
    @Expose
    @SerializedName("p1")
    private int featureID;
    /**
     * For example, setStartRowIndex(40) and setRecordCount(20) produce "p3":40 and "p4":20
     * alongside p1 and p2.
     */
    @Expose
    @SerializedName("p4")
    private int recordCount;
    @Expose
    @SerializedName("p2")
    private int referenceID;
    @Expose
    @SerializedName("p3")
    private int startRowIndex;


    public RequestBodyGetFeatureServices() {
        // Because this is set in the constructor, every instance carries its service code before
        // any setter is called.
        this.serviceNumber = ServerAPIService.GetFeatureServices.getValue();
    }

    public int getFeatureID() {
        return featureID;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getReferenceID() {
        return referenceID;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setFeatureID(int featureID) {
        this.featureID = featureID;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setReferenceID(int referenceID) {
        this.referenceID = referenceID;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
