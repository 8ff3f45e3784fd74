/*
 * Days of the week numbered from Saturday as 1 through Friday as 7, each with a string resource id
 * for its name.
 */
package ir.renvatro.zibasho.enums;

import ir.renvatro.zibasho.R;

public enum WeekDays {

    saturday(1, R.string.SATURDAY),
    sunday(2, R.string.SUNDAY),
    monday(3, R.string.MONDAY),
    tuesday(4, R.string.TUESDAY),
    wednesday(5, R.string.WEDNESDAY),
    thursday(6, R.string.THURSDAY),
    friday(7, R.string.FRIDAY);

    private int value;
    private int titleResId;

    WeekDays(int value, int titleResId) {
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
     * Returns null for codes outside 1 to 7: 3 gives monday, while 0 or 8 gives null.
     */
    public static WeekDays fromValue(int intValue) {
        WeekDays resultObj = null;
        for (WeekDays value : values()) {
            if (value.getValue() == intValue)
                resultObj = value;
        }
        return resultObj;
    }
}
