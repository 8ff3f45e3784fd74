/*
 * Request body that checks a promo code against a client and a set of services. It sends the code
 * as p1, the client id as p2 and the service ids as p3, under the CheckPromoCodeByOwner service
 * number.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyCheckPromoCodeByOwner extends RequestBodyBase {
    public RequestBodyCheckPromoCodeByOwner() {
        serviceNumber = ServerAPIService.CheckPromoCodeByOwner.getValue();
    }

    @SerializedName("p2")
    @Expose
    private int clientID;
    /**
     * Serialized as a JSON array; for example, {3, 7} becomes [3,7]. The setter keeps the caller's
     * array itself, so later edits to it change what is sent.
     */
    @SerializedName("p3")
    @Expose
    private int[] serviceIDs;
    @SerializedName("p1")
    @Expose
    private String promoCode;

    public int getClientID() {
        return clientID;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public int[] getServiceIDs() {
        return serviceIDs;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setServiceIDs(int[] serviceIDs) {
        this.serviceIDs = serviceIDs;
    }
}
