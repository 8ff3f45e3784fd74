/*
 * Gson-mapped description of a promo code: its ID, title and description, a discount type and
 * value, and price limits for the booking and the discount. Every value is stored as received. No
 * discount is computed here, so applying the limits and the value is left to callers.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.DiscountType;

public class PromoCode {

    @Expose
    @SerializedName("BookMaxPrice")
    private double BookMaxPrice;
    @Expose
    @SerializedName("BookMinPrice")
    private double BookMinPrice;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("DiscountMaxPrice")
    private double DiscountMaxPrice;
    /**
     * A boxed Integer, so a missing key stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("DiscountType")
    private Integer discountType;
    @Expose
    @SerializedName("DiscountValue")
    private double discountValue;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Stored as sent; no field here is derived from the others.
     */
    @Expose
    @SerializedName("TotalAppDiscountPrice")
    private double TotalAppDiscountPrice;

    public double getBookMaxPrice() {
        return BookMaxPrice;
    }

    public double getBookMinPrice() {
        return BookMinPrice;
    }

    public String getDescription() {
        return description;
    }

    public double getDiscountMaxPrice() {
        return DiscountMaxPrice;
    }

    /**
     * Passes the stored Integer, possibly null, to DiscountType.fromValue on every call without
     * caching the result.
     */
    public DiscountType getDiscountType() {
        return DiscountType.fromValue(discountType);
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalAppDiscountPrice() {
        return TotalAppDiscountPrice;
    }

    public void setBookMaxPrice(double bookMaxPrice) {
        BookMaxPrice = bookMaxPrice;
    }

    public void setBookMinPrice(double bookMinPrice) {
        BookMinPrice = bookMinPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        DiscountMaxPrice = discountMaxPrice;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalAppDiscountPrice(double totalAppDiscountPrice) {
        TotalAppDiscountPrice = totalAppDiscountPrice;
    }
}
