/*
 * Sort choices for fetching client wallet transactions: the single constant, Normal, has code 1
 * and a string resource id for its title.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;

public enum GetClientWalletTransactionsSortType {

    Normal(1, R.string.Normal);

    private int value;
    private int titleResId;

    GetClientWalletTransactionsSortType(int value, int titleResId) {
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
