/*
 * Gson maps the "data" object of the reply onto one PromoCode, and getPromoCode hands that
 * instance back as parsed, with null to be expected and checked.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.PromoCode;

public class ResponceBodyPromoCode extends ResponceBodyBase {

    /**
     * The matching promo code under "data"; null when the server sends none.
     */
    @SerializedName("data")
    @Expose
    private PromoCode promoCode;

    public PromoCode getPromoCode() {
        return promoCode;
    }
}
