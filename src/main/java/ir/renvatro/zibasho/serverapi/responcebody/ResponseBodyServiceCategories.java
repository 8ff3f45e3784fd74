/*
 * Gson reads the "data" array as ServiceCategory objects in array order, and getServicesCategories
 * returns the list instance itself, so an empty array yields an empty list and a missing key
 * yields null.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ServiceCategory;

import java.util.List;

public class ResponseBodyServiceCategories extends ResponceBodyBase {

    /**
     * Categories under the asked parent, read from "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ServiceCategory> servicesCategories;

    public List<ServiceCategory> getServicesCategories() {
        return servicesCategories;
    }
}
