/*
 * Sort orders for quick client search, each holding a fixed numeric code and a localized title
 * string.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;

public enum ClientQuickSearchSortType {

    /**
     * Titles are resolved when the enum class loads, which needs App.instance to be set by then,
     * and they stay fixed afterward.
     */
    NearMe(1, App.instance.getContext().getResources().getString(R.string.NearMe)),
    Cheapest(2, App.instance.getContext().getResources().getString(R.string.Cheapest)),
    MostExpensive(3, App.instance.getContext().getResources().getString(R.string.MostExpensive)),
    Popular(4, App.instance.getContext().getResources().getString(R.string.Popular));

    private int value;
    private String title;

    ClientQuickSearchSortType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }
}
