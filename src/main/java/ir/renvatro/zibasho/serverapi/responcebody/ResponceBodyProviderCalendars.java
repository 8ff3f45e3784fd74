/*
 * Reply holding a provider's calendars. Gson maps the "data" array to ProviderCalendar items, and
 * ResponceBodyBase supplies the error flag, number and object.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ProviderCalendar;

import java.util.List;

public class ResponceBodyProviderCalendars extends ResponceBodyBase {

    /**
     * This is left null when the reply carries no "data" key, which can happen on error replies.
     */
    @SerializedName("data")
    @Expose
    private List<ProviderCalendar> providerCalendars;

    /***
     * @return calendars of a provider
     */
    public List<ProviderCalendar> getProviderCalendars() {
        return providerCalendars;
    }

    public void setProviderCalendars(List<ProviderCalendar> providerCalendars) {
        this.providerCalendars = providerCalendars;
    }
}
