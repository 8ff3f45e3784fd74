/*
 * Gson fills campaign from the "data" object of the reply, and getCampaign returns it directly, so
 * callers must handle null when the reply carries no such object.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Campaign;

public class ResponceBodyGetCampaign extends ResponceBodyBase {

    /**
     * A single campaign under "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Campaign campaign;

    public Campaign getCampaign() {
        return campaign;
    }
}
