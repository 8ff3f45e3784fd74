package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ClientReview;

import java.util.List;

public class ResponceBodyProviderReview extends ResponceBodyBase {

    /**
     * Reviews come from "data" as ClientReview items; null if that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ClientReview> providerReviews;

    /***
     * @return list of comment on provider
     */
    public List<ClientReview> getProviderReviews() {
        return providerReviews;
    }

    public void setProviderReviews(List<ClientReview> providerReviews) {
        this.providerReviews = providerReviews;
    }
}
