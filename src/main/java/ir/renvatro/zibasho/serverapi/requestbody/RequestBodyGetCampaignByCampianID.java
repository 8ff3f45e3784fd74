/*
 * Request body for the GetCampaignByCampaignID service with one campaign id under JSON key p1. The
 * constructor fills the inherited serviceNumber, and the id stays 0 until setCampaignID is called.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetCampaignByCampianID extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int campaignID;

    public RequestBodyGetCampaignByCampianID() {
        serviceNumber = ServerAPIService.GetCampaignByCampaignID.getValue();
    }

    public int getCampaignID() {
        return campaignID;
    }

    public void setCampaignID(int campaignID) {
        this.campaignID = campaignID;
    }
}
