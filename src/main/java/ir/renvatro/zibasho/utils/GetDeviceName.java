/*
 * Builds a readable device name from the build's manufacturer and model, capitalizing the start of
 * each word.
 */
package ir.renvatro.zibasho.utils;

import android.os.Build;
import android.text.TextUtils;

public class GetDeviceName {

    private static String capitalizeWords(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        char[] chars = string.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        // found marks a word start: the first letter after whitespace is upper-cased, so "galaxy
        // tab" becomes "Galaxy Tab".
        boolean found = true;
        for (char c : chars) {
            // Non-letters keep found set, so the next letter is capitalized: "9abc" gives "9Abc".
            if (found && Character.isLetter(c)) { // You can add other chars here
                stringBuilder.append(Character.toUpperCase(c));
                found = false;
            } else {
                if (Character.isWhitespace(c)) { // You can add other chars here
                    found = true;
                }
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // This avoids repeating the maker; the check is case-sensitive. Maker "acme" with model
        // "acme x1" gives "Acme X1", while model "x1" gives "Acme x1".
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }
}
