/*
 * Sources of a client wallet transaction, each pairing a numeric code with a string resource id
 * for its label, and fromValue turns a code back into the constant.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;

public enum ClientWalletTransactionType {

    Book(1, R.string.BookCredit),
    Bank(2, R.string.BookCash);

    private int value;
    private int titleResId;

    ClientWalletTransactionType(int value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for an unknown code such as 3, so callers must handle that case.
     */
    public static ClientWalletTransactionType fromValue(int intValue) {
        ClientWalletTransactionType resultObj = null;
        for (ClientWalletTransactionType value : values()) {
            if (value.getValue() == intValue) {
                resultObj = value;
            }
        }
        return resultObj;
    }
}
