/*
 * Models a discount campaign parsed by Gson. It holds an id, plain and multi-language title and
 * description, a creation time and a discount type code. It also holds the discount split into
 * provider, app and total amounts, plus minimum and maximum booking price bounds. Only accessors
 * are present: no member relates the discount amounts to one another or applies them to a price.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {

    @Expose
    @SerializedName("CampaignID")
    private int campaignID;
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Filled from the JSON key CampaignTitleMultiLanguage, which differs from the field name. If
     * the key is absent, the field is left null without any error.
     */
    @Expose
    @SerializedName("CampaignTitleMultiLanguage")
    private String titleMultiLanguage;
    /**
     * Unlike its neighbours this field name is capitalised; the accessors hide that, and Gson
     * matches it by the SerializedName key anyway.
     */
    @Expose
    @SerializedName("DescriptionMultiLanguage")
    private String DescriptionMultiLanguage;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("CreateDateTime")
    private long createDateTime;
    /**
     * Kept as a raw integer with no enum mapping or interpretation in this class.
     */
    @Expose
    @SerializedName("DiscountType")
    private int discountType;
    /**
     * ProviderDiscount, AppDiscount and TotalDiscount are stored independently, and TotalDiscount
     * is not derived from the other two here.
     */
    @Expose
    @SerializedName("ProviderDiscount")
    private double providerDiscount;
    @Expose
    @SerializedName("TotalDiscount")
    private double totalDiscount;
    @Expose
    @SerializedName("AppDiscount")
    private double appDiscount;
    /**
     * Price bounds exactly as sent; nothing checks that the minimum is at most the maximum, and a
     * missing key leaves 0.
     */
    @Expose
    @SerializedName("BookMinPrice")
    private double bookMinPrice;
    @Expose
    @SerializedName("BookMaxPrice")
    private double bookMaxPrice;

    public double getAppDiscount() {
        return appDiscount;
    }

    public double getBookMaxPrice() {
        return bookMaxPrice;
    }

    public double getBookMinPrice() {
        return bookMinPrice;
    }

    public int getCampaignID() {
        return campaignID;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionMultiLanguage() {
        return DescriptionMultiLanguage;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getProviderDiscount() {
        return providerDiscount;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleMultiLanguage() {
        return titleMultiLanguage;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setAppDiscount(double appDiscount) {
        this.appDiscount = appDiscount;
    }

    public void setBookMaxPrice(double bookMaxPrice) {
        this.bookMaxPrice = bookMaxPrice;
    }

    public void setBookMinPrice(double bookMinPrice) {
        this.bookMinPrice = bookMinPrice;
    }

    public void setCampaignID(int campaignID) {
        this.campaignID = campaignID;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionMultiLanguage(String descriptionMultiLanguage) {
        DescriptionMultiLanguage = descriptionMultiLanguage;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setProviderDiscount(double providerDiscount) {
        this.providerDiscount = providerDiscount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleMultiLanguage(String titleMultiLanguage) {
        this.titleMultiLanguage = titleMultiLanguage;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }
}
