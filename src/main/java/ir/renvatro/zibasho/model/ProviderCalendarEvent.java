/*
 * Gson-mapped one-off event on a given date, holding start and end as minutes of the day and a
 * description. A static helper scans a list for the first event that starts strictly inside a
 * minute range.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderCalendarEvent {

    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("EndDayMinute")
    private int endDayMinute;
    @Expose
    @SerializedName("EventDate")
    private long eventDate;
    @Expose
    @SerializedName("ProviderCalendarEventID")
    private int providerCalendarEventID;
    @Expose
    @SerializedName("StartDayMinute")
    private int startDayMinute;

    /**
     * Returns the first event in list order whose start lies strictly between minute and
     * maxMinute. Both bounds are exclusive: with 600 and 660, events starting at 600 or 660 are
     * skipped and one starting at 630 is returned. Only startDayMinute is tested and end is not
     * checked. List order, not the earliest start, decides which match wins. The result is null
     * when nothing qualifies, so callers must handle null.
     */
    public static ProviderCalendarEvent getFirstProviderCalendarEvent(int minute, int maxMinute, List<ProviderCalendarEvent> providerCalendarEvents) {
        for (ProviderCalendarEvent providerCalendarEvent : providerCalendarEvents) {
            if (providerCalendarEvent.startDayMinute > minute && providerCalendarEvent.startDayMinute < maxMinute) {
                return providerCalendarEvent;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getEndDayMinute() {
        return endDayMinute;
    }

    public long getEventDate() {
        return eventDate;
    }

    public int getProviderCalendarEventID() {
        return providerCalendarEventID;
    }

    public int getStartDayMinute() {
        return startDayMinute;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDayMinute(int endDayMinute) {
        this.endDayMinute = endDayMinute;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public void setProviderCalendarEventID(int providerCalendarEventID) {
        this.providerCalendarEventID = providerCalendarEventID;
    }

    public void setStartDayMinute(int startDayMinute) {
        this.startDayMinute = startDayMinute;
    }
}
