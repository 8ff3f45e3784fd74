/*
 * Gson builds a list of Provider objects from the "data" array in array order, and getProviders
 * returns that same list, which callers must check for null.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Provider;

import java.util.List;

public class ResponseBodyFeatureProviders extends ResponceBodyBase {

    /**
     * Featured providers read from "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Provider> providers;

    public List<Provider> getProviders() {
        return providers;
    }
}
