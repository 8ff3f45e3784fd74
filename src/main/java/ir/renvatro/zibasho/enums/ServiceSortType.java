/*
 * Sort options for services: the single NearMe constant gets its title from resources when the
 * class loads, which requires App.instance to be set.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;

public enum ServiceSortType {

    NearMe(1, App.instance.getContext().getResources().getString(R.string.NearMe));

    private int value;
    private String title;

    ServiceSortType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }
}
