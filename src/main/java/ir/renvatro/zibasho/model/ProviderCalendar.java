/*
 * Gson-mapped model of one weekly working window, made of a weekday number, start and end as
 * minutes from midnight, and a discount flag. The @SerializedName annotations bind each field to
 * its JSON key. Static helpers pick the windows for one weekday out of a list and turn a minute
 * count into display text through DateAndTimeFormat. compareTo sorts by weekday and then by start
 * minute, so a sorted list groups each day's windows in time order.
 */
package ir.renvatro.zibasho.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.WeekDays;
import ir.renvatro.zibasho.utils.format_helpers.DateAndTimeFormat;

import java.util.ArrayList;
import java.util.List;

public class ProviderCalendar implements Comparable<ProviderCalendar> {

    @Expose
    @SerializedName("EndDayMinute")
    private int endDayMinute;
    @Expose
    @SerializedName("IsInDiscount")
    private boolean isInDiscount;
    @Expose
    @SerializedName("ProviderCalendarID")
    private int providerCalendarID;
    @Expose
    @SerializedName("StartDayMinute")
    private int startDayMinute;
    @Expose
    @SerializedName("WeekDay")
    private int weekDay;

    /**
     * Splits a minute-of-day into whole hours and leftover minutes, then passes them to formatTime
     * in (minutes, hours) order. For example, 570 gives hours 9 and minutes 30. Java integer
     * division truncates toward zero, so a negative input yields negative parts.
     */
    public static String getCalendarInHours(int minute) {
        int minutes = minute % 60;
        int hours = minute / 60;


        return new DateAndTimeFormat().formatTime(minutes, hours);
    }

    /**
     * Builds a new list holding only the entries whose weekDay equals the argument, in input
     * order. The input list is left as it is, and the result is empty when nothing matches.
     */
    public static List<ProviderCalendar> getProviderCalendarByWeekDay(List<ProviderCalendar> providerCalendars, int weekDay) {
        List<ProviderCalendar> providerCalendarToDisplay = new ArrayList<>();
        for (ProviderCalendar providerCalendar : providerCalendars) {
            if (providerCalendar.getWeekDay() == weekDay) {
                providerCalendarToDisplay.add(providerCalendar);
            }
        }
        return providerCalendarToDisplay;
    }

    public int getEndDayMinute() {
        return endDayMinute;
    }

    public boolean getIsInDiscount() {
        return isInDiscount;
    }

    public int getProviderCalendarID() {
        return providerCalendarID;
    }

    public int getStartDayMinute() {
        return startDayMinute;
    }

    public int getWeekDay() {
        return weekDay;
    }

    /**
     * Resolves the numeric weekday through WeekDays.fromValue and returns that entry's string
     * resource. A value with no matching entry gives an empty string rather than an exception.
     */
    public String getWeekdayDescription(Context context) {
        WeekDays weekDay = WeekDays.fromValue(getWeekDay());
        if (weekDay != null)
            return context.getResources().getString(weekDay.getTitleResId());
        else
            return "";
    }

    public void setEndDayMinute(int endDayMinute) {
        this.endDayMinute = endDayMinute;
    }

    public void setIsInDiscounted(boolean IsInDiscounted) {
        isInDiscount = IsInDiscounted;
    }

    public void setProviderCalendarID(int providerCalendarID) {
        this.providerCalendarID = providerCalendarID;
    }

    public void setStartDayMinute(int startDayMinute) {
        this.startDayMinute = startDayMinute;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    /**
     * Weekday decides first, and start minute only breaks ties. For example, (day 2, 600) sorts
     * before (day 2, 720), and both sort before (day 3, 0). End minute, discount flag and ID are
     * ignored, so two windows with the same day and start compare as equal.
     */
    @Override
    public int compareTo(@NonNull ProviderCalendar providerCalendar) {
        if (Integer.compare(getWeekDay(), providerCalendar.getWeekDay()) == 0)
            return Integer.compare(getStartDayMinute(), providerCalendar.getStartDayMinute());
        else
            return Integer.compare(getWeekDay(), providerCalendar.getWeekDay());
    }
}
