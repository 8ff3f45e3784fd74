/*
 * Request body for the GetFeatureProviders service, with the same six fields and JSON keys as the
 * feature offices body. These are featureID p1, referenceID p2, location p3, startRowIndex p4,
 * recordCount p5 and countryID p6. The constructor sets the inherited serviceNumber.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;
import ir.renvatro.zibasho.model.GeoLocation;

public class RequestBodyGetFeatureProviders extends RequestBodyBase {

    @Expose
    @SerializedName("p6")
    private int countryID;

    @Expose
    @SerializedName("p1")
    private int featureID;

    @Expose
    @SerializedName("p3")
    private GeoLocation location;

    @Expose
    @SerializedName("p5")
    private int recordCount;

    @Expose
    @SerializedName("p2")
    private int referenceID;

    @Expose
    @SerializedName("p4")
    private int startRowIndex;

    /**
     * The only difference from the feature offices body: the fields and keys match, but
     * serviceNumber gets the GetFeatureProviders value.
     */
    public RequestBodyGetFeatureProviders() {
        serviceNumber = ServerAPIService.GetFeatureProviders.getValue();
    }

    public int getCountryID() {
        return countryID;
    }

    public int getFeatureID() {
        return featureID;
    }

    public GeoLocation getLocation() {
        return location;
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

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public void setFeatureID(int featureID) {
        this.featureID = featureID;
    }

    /**
     * Stores the reference as given; passing null leaves the location field null.
     */
    public void setLocation(GeoLocation location) {
        this.location = location;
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
