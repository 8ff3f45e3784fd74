/*
 * Turns a Solar Hijri year, month and day into epoch milliseconds using the PersianDate library.
 */
package ir.renvatro.zibasho.utils;

import saman.zamani.persiandate.PersianDate;

public class ConvertPersianDateToTimeStamp {

    public static long persianDateToTimestamp(int year, int month, int day) {
        // This starts from the current moment, and only the date parts are replaced below.
        PersianDate persianDate = new PersianDate();
        persianDate.setShYear(year);
        persianDate.setShMonth(month);
        persianDate.setShDay(day);
        return persianDate.getTime();
    }
}
