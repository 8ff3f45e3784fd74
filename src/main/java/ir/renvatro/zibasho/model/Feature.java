/*
 * Gson-mapped record of one feature entry: IDs, city, title and description in two forms, a
 * picture path, a type code and a view order. The annotations bind each field to a JSON key. Two
 * getters derive values instead of returning a field: one turns the raw type code into a
 * FeatureType, the other turns the picture path into a full URL.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.FeatureType;
import ir.renvatro.zibasho.resource.Config;

public class Feature {
    @Expose
    @SerializedName("CityID")
    private int CityID;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("DescriptionMultiLanguage")
    private String DescriptionMultiLanguage;
    @Expose
    @SerializedName("FeatureID")
    private int FeatureID;
    @Expose
    @SerializedName("PicturePath")
    private String PicturePath;
    @Expose
    @SerializedName("ReferenceID")
    private int ReferenceID;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * The JSON key here is FeatureTitleMultiLanguage, not the field name, so the server payload
     * and this annotation must change together.
     */
    @Expose
    @SerializedName("FeatureTitleMultiLanguage")
    private String TitleMultiLanguage;
    /**
     * Kept as the raw int from JSON; getType returns it unchanged and getFeatureType converts it
     * on request.
     */
    @Expose
    @SerializedName("Type")
    private int Type;
    @Expose
    @SerializedName("ViewOrder")
    private int ViewOrder;

    public int getCityID() {
        return CityID;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionMultiLanguage() {
        return DescriptionMultiLanguage;
    }

    public int getFeatureID() {
        return FeatureID;
    }

    /**
     * Converts through FeatureType.fromValue on every call rather than caching the result, so a
     * later setType shows up on the next call.
     */
    public FeatureType getFeatureType() {
        return FeatureType.fromValue(Type);
    }

    public String getPicturePath() {
        return PicturePath;
    }

    /**
     * Appends the stored path to Config.imageBaseUrl as is. A null path gives the base URL
     * followed by the text null, because Java string concatenation turns null into that text.
     */
    public String getPictureURL() {
        return Config.imageBaseUrl + PicturePath;
    }

    public int getReferenceID() {
        return ReferenceID;
    }

    public String getTitle() {
        return Title;
    }

    public String getTitleMultiLanguage() {
        return TitleMultiLanguage;
    }

    public int getType() {
        return Type;
    }

    public int getViewOrder() {
        return ViewOrder;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionMultiLanguage(String descriptionMultiLanguage) {
        DescriptionMultiLanguage = descriptionMultiLanguage;
    }

    public void setFeatureID(int featureID) {
        FeatureID = featureID;
    }

    public void setPicturePath(String picturePath) {
        PicturePath = picturePath;
    }

    public void setReferenceID(int referenceID) {
        ReferenceID = referenceID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTitleMultiLanguage(String titleMultiLanguage) {
        TitleMultiLanguage = titleMultiLanguage;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setViewOrder(int viewOrder) {
        ViewOrder = viewOrder;
    }
}
