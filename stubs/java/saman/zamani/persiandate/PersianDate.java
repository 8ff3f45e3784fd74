/*
 * Stand-in for PersianDate (saman.zamani.persiandate.PersianDate), not served by a registry here.
 * Only the members the app calls: a moment held as a Solar Hijri (Persian) date with its time of
 * day in the default time zone, converted to and from the Gregorian calendar by day counts.
 */
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;

public class PersianDate {

    static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Indexed from Saturday, the first day of the Persian week. */
    static final String[] DAY_NAMES = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه",
            "جمعه"};
    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int shYear;
    private int shMonth;
    private int shDay;
    private int hour;
    private int minute;
    private int second;
    private int millisecond;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    public PersianDate(Long timeInMilliSecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMilliSecond);
        int[] persian = gregorianToPersian(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        shYear = persian[0];
        shMonth = persian[1];
        shDay = persian[2];
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        millisecond = calendar.get(Calendar.MILLISECOND);
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * The fields are kept as set, so the setters may come in any order; a day past the month's
     * end rolls over into the next month when the moment is read.
     */
    public PersianDate setShYear(int shYear) {
        this.shYear = shYear;
        return this;
    }

    public PersianDate setShMonth(int shMonth) {
        this.shMonth = shMonth;
        return this;
    }

    public PersianDate setShDay(int shDay) {
        this.shDay = shDay;
        return this;
    }

    /** Milliseconds since the epoch of this date and time of day. */
    public Long getTime() {
        int[] gregorian = persianToGregorian(shYear, shMonth, shDay);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(gregorian[0], gregorian[1] - 1, gregorian[2], hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTimeInMillis();
    }

    public Date toDate() {
        return new Date(getTime());
    }

    /** Persian name of the month, e.g. فروردین for month 1. */
    public String monthName() {
        return MONTH_NAMES[Math.floorMod(shMonth - 1, 12)];
    }

    /** Persian name of the week day, e.g. شنبه for Saturday. */
    public String dayName() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        return DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) % 7];
    }

    /**
     * Gregorian year, month (1..12) and day to the Persian ones. Days are counted from a fixed
     * origin; the Persian leap years follow the 33-year arithmetic cycle.
     */
    static int[] gregorianToPersian(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + days / 31;
            jd = 1 + days % 31;
        } else {
            jm = 7 + (days - 186) / 30;
            jd = 1 + (days - 186) % 30;
        }
        return new int[]{jy, jm, jd};
    }

    /** Persian year, month (1..12) and day to the Gregorian ones; an overflowing day rolls on. */
    static int[] persianToGregorian(int jy, int jm, int jd) {
        jy += 1595;
        int days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 11 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return new int[]{gy, gm + 1, gd};
    }
}
