/*
 * Sort choices for fetching client messages: the only constant, Normal, carries code 1 and a
 * string resource id for its title.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;

public enum GetClientMessagesSortType {

    Normal(1, R.string.Normal);

    private int value;
    private int titleResId;

    GetClientMessagesSortType(int value, int titleResId) {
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
