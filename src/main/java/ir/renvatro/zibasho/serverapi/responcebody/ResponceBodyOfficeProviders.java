/*
 * Reply listing the providers of an office. Gson reads "data" into Provider items, and the base
 * class carries the error fields.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Provider;

import java.util.List;

public class ResponceBodyOfficeProviders extends ResponceBodyBase {

    /**
     * This is null rather than empty when the reply lacks "data", so callers should test for null
     * before looping.
     */
    @SerializedName("data")
    @Expose
    private List<Provider> providers;

    /***
     *
     * @return list of providers that work in office
     */
    public List<Provider> getProviders() {
        return providers;
    }

    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }
}
