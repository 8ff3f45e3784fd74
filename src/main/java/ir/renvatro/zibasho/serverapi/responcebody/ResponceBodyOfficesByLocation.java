/*
 * Gson parses the "data" array into Office objects in array order, and getOffices returns that
 * list unchanged, so an empty array gives an empty list while a missing key gives null.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Office;

import java.util.List;

public class ResponceBodyOfficesByLocation extends ResponceBodyBase {

    /**
     * Offices around the location, read from "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Office> offices;

    public List<Office> getOffices() {
        return offices;
    }
}
