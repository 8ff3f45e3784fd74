/*
 * Gson parses the "data" array of a reply into Office objects in array order, and getOffices
 * returns that list instance itself, so callers must check it for null before iterating.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Office;

import java.util.List;

public class ResponceBodyFavoriteOffices extends ResponceBodyBase {

    /**
     * Favorite offices read from "data"; null, not empty, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Office> offices;

    public List<Office> getOffices() {
        return offices;
    }
}
