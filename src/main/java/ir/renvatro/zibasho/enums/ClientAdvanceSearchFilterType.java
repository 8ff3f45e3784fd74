/*
 * Advanced-search filter options with numeric codes.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;

public enum ClientAdvanceSearchFilterType {

    /**
     * The title is resolved once, when the enum class loads, so App.instance must be set before
     * first use, and later locale changes are not reflected.
     */
    All(1, App.instance.getContext().getResources().getString(R.string.All));

    private int value;
    private String title;

    ClientAdvanceSearchFilterType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }
}
