/*
 * Reply holding the list of booking cancel reasons. Gson reads the "data" array into
 * ClientBookCancelReason items, and the error fields come from ResponceBodyBase.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ClientBookCancelReason;

import java.util.List;

public class ResponceBodyClientBookCancelReason extends ResponceBodyBase {

    /**
     * This stays null when the reply has no "data" key, so check the error flag or test for null
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<ClientBookCancelReason> clientBookCancelReasons;

    public List<ClientBookCancelReason> getClientBookCancelReasons() {
        return clientBookCancelReasons;
    }

    public void setClientBookCancelReasons(List<ClientBookCancelReason> clientBookCancelReasons) {
        this.clientBookCancelReasons = clientBookCancelReasons;
    }
}
