/*
 * Maps the advance search reply: the base reply fields plus the list of services that Gson reads
 * from data.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Service;

import java.util.List;

public class ResponceBodyAdvanceSearch extends ResponceBodyBase {

    /**
     * Services found by the advance search, read from "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Service> services;

    /**
     * Callers need a null check before using the list.
     */
    public List<Service> getServices() {
        return services;
    }
}
