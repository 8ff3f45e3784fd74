/*
 * Gson reads one Message from the "data" object of the reply, and getMessage returns that parsed
 * instance as is, so callers must handle null.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Message;

public class ResponseBodyGetMessageDetail extends ResponceBodyBase {

    /**
     * A single message under "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Message message;

    public Message getMessage() {
        return message;
    }
}
