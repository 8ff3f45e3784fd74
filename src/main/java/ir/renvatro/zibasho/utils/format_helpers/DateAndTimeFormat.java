/*
 * Formats the current moment and given times as text, in both the Gregorian and the Persian
 * calendars. The static methods build a new formatter on each call, so they share no state.
 * formatTime is an instance method because it reads the instance's time pattern.
 */
package ir.renvatro.zibasho.utils.format_helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class DateAndTimeFormat {
    private final String timeFormatPattern = "HH:mm";

    /**
     * Gives a 14-character stamp (year, month, day, hour, minute, second) with no separators;
     * Locale.US keeps the digits ASCII whatever the default locale is.
     */
    public static String currentTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        return simpleDateFormat.format(new Date());
    }

    public static String currentDateCompact() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Converts epoch milliseconds into a Persian calendar date and lays it out with the library's
     * own pattern letters.
     */
    public static String toPersianDate(long milliseconds) {
        return PersianDateFormat.format(new PersianDate(milliseconds), "YmdHis");
    }

    /**
     * Puts the hour and minute onto today's date in the local time zone, so hour 9 and minute 5
     * give "09:05"; the digits follow the default locale.
     */
    public String formatTime(int minute, int hour) {
        Date date = new Date();
        date.setHours(hour);
        date.setMinutes(minute);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormatPattern);
        return simpleDateFormat.format(date);
    }
}
