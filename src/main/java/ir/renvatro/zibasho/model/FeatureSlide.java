/*
 * Gson-mapped group of Feature entries with its own ID, title, description and view order. The
 * Features JSON array is deserialized into Feature objects, each bound by its own annotations, so
 * this class only holds the list.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureSlide {
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("FeatureSlideID")
    private int FeatureSlideID;
    @Expose
    @SerializedName("Features")
    private List<Feature> Features;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("ViewOrder")
    private int ViewOrder;

    public String getDescription() {
        return Description;
    }

    public int getFeatureSlideID() {
        return FeatureSlideID;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes alter this slide. It is null
     * when the JSON carried no Features key.
     */
    public List<Feature> getFeatures() {
        return Features;
    }

    public String getTitle() {
        return Title;
    }

    public int getViewOrder() {
        return ViewOrder;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFeatureSlideID(int featureSlideID) {
        FeatureSlideID = featureSlideID;
    }

    public void setFeatures(List<Feature> features) {
        Features = features;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setViewOrder(int viewOrder) {
        ViewOrder = viewOrder;
    }
}
