/*
 * Payment methods for a booking, each pairing a fixed numeric code with a string resource id for
 * its display title, read through getValue and getTitleResId.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;

public enum BookPaymentType {

    Cash(1, R.string.Cash),
    Wallet(2, R.string.Wallet);

    private int value;
    private int titleResId;

    BookPaymentType(int value, int titleResId) {
        this.titleResId = titleResId;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
