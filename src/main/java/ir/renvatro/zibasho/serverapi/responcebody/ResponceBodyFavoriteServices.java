/*
 * Gson builds the list of Service objects from the "data" array, and getServices returns it as is,
 * so a caller must test it for null before it reads the size or iterates.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Service;

import java.util.List;

public class ResponceBodyFavoriteServices extends ResponceBodyBase {

    /**
     * Favorite services read from "data"; null, not empty, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Service> services;

    public List<Service> getServices() {
        return services;
    }
}
