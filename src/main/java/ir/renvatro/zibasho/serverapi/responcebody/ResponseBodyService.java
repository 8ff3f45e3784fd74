/*
 * Gson maps the "data" object onto one Service beside the base fields, and getService returns it
 * without a copy or a default.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Service;

public class ResponseBodyService extends ResponceBodyBase {

    /**
     * A single service under "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Service service;

    public Service getService() {
        return service;
    }
}
