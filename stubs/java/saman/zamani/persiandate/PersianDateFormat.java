/*
 * Stand-in for PersianDateFormat (saman.zamani.persiandate.PersianDateFormat), not served by a
 * registry here. Formats a PersianDate by a pattern of one-letter keys in the style of PHP's
 * date(); any other character is copied as it is:
 * Y year, y two-digit year, m / n month with / without a leading zero, F month name,
 * d / j day with / without a leading zero, l day name, H / G hour 0-23 with / without a leading
 * zero, h / g hour 1-12 with / without a leading zero, i minute, s second.
 */
package saman.zamani.persiandate;

import java.util.Locale;

public class PersianDateFormat {

    public static String format(PersianDate date, String pattern) {
        StringBuilder result = new StringBuilder();
        int hour12 = date.getHour() % 12 == 0 ? 12 : date.getHour() % 12;
        for (char key : pattern.toCharArray()) {
            switch (key) {
                case 'Y': result.append(date.getShYear()); break;
                case 'y': result.append(twoDigits(date.getShYear() % 100)); break;
                case 'm': result.append(twoDigits(date.getShMonth())); break;
                case 'n': result.append(date.getShMonth()); break;
                case 'F': result.append(date.monthName()); break;
                case 'd': result.append(twoDigits(date.getShDay())); break;
                case 'j': result.append(date.getShDay()); break;
                case 'l': result.append(date.dayName()); break;
                case 'H': result.append(twoDigits(date.getHour())); break;
                case 'G': result.append(date.getHour()); break;
                case 'h': result.append(twoDigits(hour12)); break;
                case 'g': result.append(hour12); break;
                case 'i': result.append(twoDigits(date.getMinute())); break;
                case 's': result.append(twoDigits(date.getSecond())); break;
                default: result.append(key);
            }
        }
        return result.toString();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
