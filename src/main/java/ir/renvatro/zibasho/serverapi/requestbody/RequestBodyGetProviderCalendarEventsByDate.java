/*
 * Request body for GetProviderCalendarEventsByDate, carrying a provider ID as p1 and a date as p2.
 * The constructor fixes the service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetProviderCalendarEventsByDate extends RequestBodyBase {
    /**
     * The date is stored as a long and written as a plain JSON number, with no formatting applied
     * here.
     */
    @Expose
    @SerializedName("p2")
    private long date;
    /**
     * Declared after date, but still sent as p1, since SerializedName alone decides the key.
     */
    @Expose
    @SerializedName("p1")
    private int providerID;


    public RequestBodyGetProviderCalendarEventsByDate() {
        this.serviceNumber = ServerAPIService.GetProviderCalendarEventsByDate.getValue();
    }

    public long getDate() {
        return date;
    }

    public int getProviderID() {
        return providerID;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }
}
