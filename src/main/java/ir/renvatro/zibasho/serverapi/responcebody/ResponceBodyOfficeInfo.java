/*
 * Gson reads the "data" object of the reply as one Office, and getOffice returns that parsed
 * instance without copying it or supplying a default.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Office;

public class ResponceBodyOfficeInfo extends ResponceBodyBase {

    /**
     * A single office under "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Office office;

    public Office getOffice() {
        return office;
    }
}
