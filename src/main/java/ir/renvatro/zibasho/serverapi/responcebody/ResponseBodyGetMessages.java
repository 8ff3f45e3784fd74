/*
 * Gson parses the "data" array into Message objects in the order sent, and getMessages returns
 * that list directly, so a caller appending pages must check for null first.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Message;

import java.util.List;

public class ResponseBodyGetMessages extends ResponceBodyBase {

    /**
     * One page of messages read from "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
