/*
 * Request body for GetOfficesByLocation. It carries a GeoLocation object, a radius and a record
 * count under p1 to p3. The constructor sets the service code, and setters fill the rest before
 * serialization.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;
import ir.renvatro.zibasho.model.GeoLocation;

public class RequestBodyGetOfficesByLocation extends RequestBodyBase {
    /**
     * Gson writes the GeoLocation as a nested JSON object under p1. The field stays null until
     * setLocation is called.
     */
    @Expose
    @SerializedName("p1")
    private GeoLocation location;
    /**
     * The radius is kept as a plain int and sent unchanged, so callers must pass it already in the
     * form the service expects.
     */
    @Expose
    @SerializedName("p2")
    private int radius;
    /**
     * This body has no start row field, so only a count is sent, with no offset.
     */
    @Expose
    @SerializedName("p3")
    private int recordCount;


    public RequestBodyGetOfficesByLocation() {
        this.serviceNumber = ServerAPIService.GetOfficesByLocation.getValue();
    }

    public GeoLocation getLocation() {
        return location;
    }

    public int getRadius() {
        return radius;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
