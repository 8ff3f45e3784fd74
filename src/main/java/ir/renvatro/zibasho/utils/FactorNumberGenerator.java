package ir.renvatro.zibasho.utils;

import java.util.Random;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class FactorNumberGenerator {

    /***
     * Generate Factor Number for Each Payment
     * Format : Ymd + RandomNumber
     * @param currentDate
     * @return String factor number
     */
    public static String generateFactorNumber(long currentDate) {
        Random random = new Random();
        // rnd lies in 100000..999999, so it always has six digits; numbers can repeat.
        int rnd = random.nextInt(900000) + 100000;
        return PersianDateFormat.format(new PersianDate(currentDate), "Ymd" + rnd);
    }
}
