package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ClientReview;

import java.util.List;

public class ResponceBodyProviderReview extends ResponceBodyBase {

    /**
     * Despite the name, this holds the ClientReview list from "data"; null if that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ClientReview> provider;

    /***
     * @return list of comment on provider
     */
    public List<ClientReview> getProvider() {
        return provider;
    }

    public void setProvider(List<ClientReview> provider) {
        this.provider = provider;
    }
}
