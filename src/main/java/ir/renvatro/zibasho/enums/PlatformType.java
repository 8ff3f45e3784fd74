/*
 * Client platform kinds, where Android is the only one, with code 1.
 */
package ir.renvatro.zibasho.enums;

public enum PlatformType {

    Android(1);

    private int value;

    PlatformType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
