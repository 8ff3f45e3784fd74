/*
 * Reply to the calendar events by date request. Gson maps the "data" array to
 * ProviderCalendarEvent items, and the base class carries the error state.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ProviderCalendarEvent;

import java.util.List;

public class ResponceBodyGetProviderCalendarEventsByDate extends ResponceBodyBase {

    @SerializedName("data")
    @Expose
    private List<ProviderCalendarEvent> providerCalendarEvents;


    /***
     * @return provider calendar events
     */
    public List<ProviderCalendarEvent> getProviderCalendarEvents() {
        return providerCalendarEvents;
    }

    public void setProviderCalendarEvents(List<ProviderCalendarEvent> providerCalendarEvents) {
        this.providerCalendarEvents = providerCalendarEvents;
    }
}
