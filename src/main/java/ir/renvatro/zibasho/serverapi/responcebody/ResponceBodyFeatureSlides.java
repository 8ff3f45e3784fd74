/*
 * Reply holding feature slides. The "data" array becomes FeatureSlide items beside the inherited
 * error fields.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.FeatureSlide;

import java.util.List;

public class ResponceBodyFeatureSlides extends ResponceBodyBase{

    /**
     * This is null whenever "data" is absent from the reply, for example on an error reply.
     */
    @SerializedName("data")
    @Expose
    private List<FeatureSlide> featureSlides;

    public List<FeatureSlide> getFeatureSlides() {
        return featureSlides;
    }

    public void setFeatureSlides(List<FeatureSlide> featureSlides) {
        this.featureSlides = featureSlides;
    }
}
