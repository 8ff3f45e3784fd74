/*
 * Distinguishes a category entry from a service entry, with codes 0 and 1.
 */
package ir.renvatro.zibasho.enums;

public enum ProviderServicesType {

    Category(0),
    Service(1);

    private int value;

    ProviderServicesType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
