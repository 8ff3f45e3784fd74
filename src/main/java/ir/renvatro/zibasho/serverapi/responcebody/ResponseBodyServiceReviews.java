/*
 * Reply holding reviews of a service. Gson reads the "data" array into ClientReview items beside
 * the inherited error fields.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ClientReview;

import java.util.List;

public class ResponseBodyServiceReviews extends ResponceBodyBase {

    /**
     * This is null if "data" is absent, so test for null or check the error flag before showing
     * the list.
     */
    @SerializedName("data")
    @Expose
    private List<ClientReview> clientReviews;

    /***
     * @return list of comment in service
     */
    public List<ClientReview> getClientReviews() {
        return clientReviews;
    }

    public void setClientReviews(List<ClientReview> clientReviews) {
        this.clientReviews = clientReviews;
    }
}
