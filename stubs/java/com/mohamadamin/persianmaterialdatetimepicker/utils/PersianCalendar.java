/*
 * Stand-in for PersianCalendar of PersianMaterialDateTimePicker
 * (com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar), not served by a registry
 * here. A GregorianCalendar that also reads and sets its day as a Persian (Solar Hijri) date; the
 * Persian month counts from 0 like Calendar.MONTH. The conversion is the PersianDate stand-in's.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import saman.zamani.persiandate.PersianDate;

public class PersianCalendar extends GregorianCalendar {

    /**
     * Only these calls are offered; the library's PersianCalendar also gives month and weekday
     * names and formatted dates.
     */
    public int getPersianYear() {
        return new PersianDate(getTimeInMillis()).getShYear();
    }

    /** 0 for Farvardin up to 11 for Esfand. */
    public int getPersianMonth() {
        return new PersianDate(getTimeInMillis()).getShMonth() - 1;
    }

    public int getPersianDay() {
        return new PersianDate(getTimeInMillis()).getShDay();
    }

    /** Moves to the given Persian day (month from 0), keeping the time of day. */
    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        PersianDate date = new PersianDate(getTimeInMillis());
        date.setShYear(persianYear).setShMonth(persianMonth + 1).setShDay(persianDay);
        setTimeInMillis(date.getTime());
    }
}
