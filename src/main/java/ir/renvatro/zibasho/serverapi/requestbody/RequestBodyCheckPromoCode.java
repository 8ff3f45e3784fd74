/*
 * Request body with a single field: the promo code to check. It is sent as p1 under the
 * CheckPromoCode service number and left out of the JSON while it is null.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyCheckPromoCode extends RequestBodyBase{
    public RequestBodyCheckPromoCode(){
        serviceNumber= ServerAPIService.CheckPromoCode.getValue();
    }

    @SerializedName("p1")
    @Expose
    private String promoCode;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
