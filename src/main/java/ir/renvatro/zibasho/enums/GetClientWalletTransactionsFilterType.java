/*
 * Filter choices for fetching client wallet transactions: the single constant, All, has code 1 and
 * a string resource id for its label.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;

public enum GetClientWalletTransactionsFilterType {

    All(1, R.string.All);

    private int value;
    private int titleResId;

    GetClientWalletTransactionsFilterType(int value, int titleResId) {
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
