/*
 * Reply holding the reviews of an office. Gson reads the "data" array into ClientReview items
 * beside the inherited error state.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ClientReview;

import java.util.List;

public class ResponceBodyOfficeReview extends ResponceBodyBase {

    /**
     * The same ClientReview type serves provider and service reviews. The field is null when
     * "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ClientReview> officeReviews;

    /***
     * @return list of comment in office
     */
    public List<ClientReview> getOfficeReviews() {
        return officeReviews;
    }

    public void setOfficeReviews(List<ClientReview> officeReviews) {
        this.officeReviews = officeReviews;
    }
}
