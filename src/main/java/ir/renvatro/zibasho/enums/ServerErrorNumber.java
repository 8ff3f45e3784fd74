/*
 * Numbered error codes 1 to 9, each mapped to a string resource id holding its message, and
 * getTitleResId gives the resource to show.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;

public enum ServerErrorNumber {

    One(1, R.string.errorNumber1),
    Tow(2, R.string.errorNumber2),
    Three(3, R.string.errorNumber3),
    Four(4, R.string.errorNumber4),
    Five(5, R.string.errorNumber5),
    Six(6, R.string.errorNumber6),
    Seven(7, R.string.errorNumber7),
    Eight(8, R.string.errorNumber8),
    Nine(9, R.string.errorNumber9);

    private int value;
    private int titleResId;

    /**
     * There is no fromValue here, so finding the constant for a number means matching getValue
     * across values().
     */
    ServerErrorNumber(int value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return value;
    }
}
