/*
 * Client-side slot holding a single start minute of the day, tied to a calendar window by
 * providerCalendarId, with flags for discount, booked and selected. It carries no JSON
 * annotations, so code fills it field by field. Slots sort chronologically by minute, and a helper
 * gives the device's current minute-of-day for comparison with the slot minutes.
 */
package ir.renvatro.zibasho.model;

import androidx.annotation.NonNull;

import ir.renvatro.zibasho.utils.format_helpers.DateAndTimeFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ProviderCalendarSlot implements Comparable<ProviderCalendarSlot> {

    private int minute;
    private boolean isInDiscount;
    private int providerCalendarId;
    private boolean isBooked;
    private boolean isSelected;

    /**
     * Reads the device clock in the default time zone and returns minutes since midnight. For
     * example, 14:05 gives 14*60+5 = 845, the same scale as the minute field.
     */
    public int currentDayMin() {
        Date date = new Date();
        Calendar geCal = GregorianCalendar.getInstance();
        geCal.setTime(date);
        return geCal.get(Calendar.HOUR_OF_DAY) * 60 + geCal.get(Calendar.MINUTE);
    }

    /**
     * Same split as the calendar helper: 75 gives hours 1 and minutes 15, passed as (minutes,
     * hours).
     */
    public String getCalendarInHours(int minute) {
        int minutes = minute % 60;
        int hours = minute / 60;
        return new DateAndTimeFormat().formatTime(minutes, hours);
    }

    /**
     * Same field as isInDiscount(); both getters return identical values.
     */
    public boolean getIsInDiscount() {
        return isInDiscount;
    }

    public int getMinute() {
        return minute;
    }


    public int getProviderCalendarId() {
        return providerCalendarId;
    }

    public boolean isBooked() {
        return isBooked;
    }

    public boolean isInDiscount() {
        return isInDiscount;
    }


    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the same field as setIsInDiscount, so the two setters are interchangeable.
     */
    public void setInDiscount(boolean inDiscount) {
        isInDiscount = inDiscount;
    }

    public void setIsBooked(boolean isBooked) {
        this.isBooked = isBooked;
    }

    public void setIsInDiscount(boolean isInDiscount) {
        this.isInDiscount = isInDiscount;
    }

    public void setMinute(int startMinute) {
        this.minute = startMinute;
    }


    public void setProviderCalendarId(int providerCalendarId) {
        this.providerCalendarId = providerCalendarId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Orders by minute alone. Slots from different calendar windows at the same minute compare as
     * equal, and the flags play no part.
     */
    @Override
    public int compareTo(@NonNull ProviderCalendarSlot providerCalendarSlot) {
        return Integer.compare(minute, providerCalendarSlot.minute);
    }
}
