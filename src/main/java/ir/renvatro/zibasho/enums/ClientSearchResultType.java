/*
 * Kinds of client search result, each tagged with a numeric code.
 */
package ir.renvatro.zibasho.enums;

public enum ClientSearchResultType {

    Provider(1),
    Office(2),
    Service(3);

    private int value;

    ClientSearchResultType(int value) {
        this.value = value;
    }
}
