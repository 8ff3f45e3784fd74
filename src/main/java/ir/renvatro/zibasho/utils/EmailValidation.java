/*
 * Matches e-mail text against the platform's address pattern, and a null argument gives false
 * instead of an exception.
 */
package ir.renvatro.zibasho.utils;

import android.util.Patterns;

public class EmailValidation {
    /**
     * True when the whole text is one e-mail address.
     */
    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
