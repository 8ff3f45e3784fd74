/*
 * Formats dates for display according to the app's saved language. Each method checks, on every
 * call, whether DataStorageHelper's current language matches the Persian code. If it does, the
 * value goes through PersianDate and PersianDateFormat. Otherwise it goes through a Gregorian
 * Calendar and Android's DateFormat. The methods differ only in their input type (Date or epoch
 * milliseconds) and in how much they show: a short date, a day name, or a time.
 */
package ir.renvatro.zibasho.utils.format_helpers;

import android.text.format.DateFormat;

import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class GetDateByFormatLocale {
    public static String formatDate(Date date) {
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            return PersianDateFormat.format(new PersianDate(date), "l y/m/d");
        } else {
            // The Gregorian branch fixes the calendar to Locale.ENGLISH, so it does not follow the
            // device's calendar locale.
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTime(date);
            // "EE" gives a short day name and "yy" a two-digit year, so the year loses its century
            // here.
            return DateFormat.format("EE, yy/MM/dd", cal).toString();
        }
    }

    public static String formatDateMillis(long date) {
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            // Same split as formatDate but takes milliseconds and omits the day name; the English
            // form keeps a four-digit year.
            return PersianDateFormat.format(new PersianDate(date), "y/m/d");
        } else {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(date);
            return DateFormat.format("yyyy/MM/dd", cal).toString();
        }
    }

    public static String formatDateTime(long dateTime) {
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            return PersianDateFormat.format(new PersianDate(dateTime), "l d F - H:i");
        } else {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(dateTime);
            // Shows the full day name, the day, the short month name and 24-hour time, with no
            // year.
            return DateFormat.format("EEEE, dd MMM - HH:mm", cal).toString();
        }
    }

    public static String formatDayName(long date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(date);
        // Both the Calendar and the PersianDate are built before the language check, although each
        // branch uses only one of them.
        PersianDate persianDate = new PersianDate(date);
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            return PersianDateFormat.format(persianDate, "l d F");
        } else {
            return DateFormat.format("EEEE, dd MMM", cal).toString();
        }
    }
}
