/*
 * Gson reads the "data" value of a reply as a single string, and getImagePath returns it
 * unchanged, null when the key is absent.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponceBodyUpdatePicrureResult extends ResponceBodyBase {

    /**
     * The address of the saved picture, sent as a string under "data".
     */
    @SerializedName("data")
    @Expose
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
