/*
 * Gson reads one Provider from the "data" key, beside the fields the ResponceBodyBase superclass
 * maps, and getProvider returns it as parsed, with nothing copied.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Provider;

public class ResponceBodyProviderInfo extends ResponceBodyBase {

    /**
     * A single provider under "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Provider provider;

    public Provider getProvider() {
        return provider;
    }
}
