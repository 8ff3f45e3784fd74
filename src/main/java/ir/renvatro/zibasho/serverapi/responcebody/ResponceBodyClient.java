/*
 * Gson reads the "data" value of a reply as one Client object and keeps it beside the fields that
 * the ResponceBodyBase superclass maps, and getClient hands it out as parsed.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Client;

public class ResponceBodyClient extends ResponceBodyBase {

    /**
     * A single client object under "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Client client;

    public Client getClient() {
        return client;
    }
}
