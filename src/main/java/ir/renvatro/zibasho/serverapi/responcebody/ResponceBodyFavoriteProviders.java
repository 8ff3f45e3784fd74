/*
 * Gson turns the "data" array into Provider objects in the order the server sent them, and
 * getProviders returns the same list instance on every call, so a change made by one caller is
 * seen by all.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Provider;

import java.util.List;

public class ResponceBodyFavoriteProviders extends ResponceBodyBase {

    /**
     * Favorite providers read from "data"; null, not empty, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Provider> providers;

    public List<Provider> getProviders() {
        return providers;
    }
}
