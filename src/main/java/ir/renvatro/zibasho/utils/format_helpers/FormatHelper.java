/*
 * Converts digit text between what the keyboard types and what the parsers read, and clamps price
 * bounds; all three methods are static and pure, and formatForDisplay is simply normalizeDigits
 * applied to already formatted text.
 */
package ir.renvatro.zibasho.utils.format_helpers;

/**
 * Number text as typed and shown: the keyboards of the app's languages type Persian (U+06F0..)
 * or Arabic-Indic (U+0660..) digits, while the server and the parsers take ASCII ones.
 */
public class FormatHelper {
    /**
     * Replaces Persian and Arabic-Indic digits with ASCII digits; everything else stays.
     */
    public static String normalizeDigits(String text) {
        // Each character maps to exactly one character, so the output is never longer than the
        // input and the capacity fits.
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u06F0' && c <= '\u06F9')
                c = (char) ('0' + (c - '\u06F0'));
            else if (c >= '\u0660' && c <= '\u0669')
                c = (char) ('0' + (c - '\u0660'));
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * A formatted amount as the price fields show it: in ASCII digits, so that the same text can
     * be parsed again when the search is submitted.
     */
    public static String formatForDisplay(String formattedNumber) {
        return normalizeDigits(formattedNumber);
    }

    /**
     * A price bound for the search: a negative or non-finite value (the field accepts "-5" or
     * "Infinity") becomes 0, which means no bound.
     */
    public static double normalizePrice(double price) {
        // NaN compares false with everything, so "price < 0" alone would pass it through, and it
        // needs its own check.
        if (Double.isNaN(price) || Double.isInfinite(price) || price < 0)
            return 0;
        return price;
    }
}
