/*
 * Booking states with fixed numeric codes, and fromValue maps a code back to its constant.
 */
package ir.renvatro.zibasho.enums;

public enum BookStatus {

    Active(1),
    Done(2),
    Cancel(3);

    private int value;

    BookStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant and returns null when none matches: 2 gives Done, while 0 gives null.
     */
    public static BookStatus fromValue(int intValue) {
        BookStatus resultObj = null;
        for (BookStatus value : values()) {
            if (value.getValue() == intValue) {
                resultObj = value;
            }
        }
        return resultObj;
    }
}
