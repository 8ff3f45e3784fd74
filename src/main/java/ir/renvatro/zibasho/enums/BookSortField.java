/*
 * Fields a book list can be sorted by, each with a fixed numeric code returned by getValue.
 */
package ir.renvatro.zibasho.enums;

public enum BookSortField {

    CreateDateTime(1),
    TotalPrice(2);

    private int value;

    BookSortField(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
