/*
 * Feature kinds with fixed numeric codes starting at 0.
 */
package ir.renvatro.zibasho.enums;

public enum FeatureType {

    All(0),
    Campaign(1),
    Office(2),
    Provider(3),
    Offices(4),
    Providers(5),
    Services(6),
    URL(7);

    private int value;

    FeatureType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * 0 resolves to All rather than null, and only codes outside 0 to 7 return null.
     */
    public static FeatureType fromValue(int intValue) {
        FeatureType resultObj = null;
        for (FeatureType value : values()) {
            if (value.getValue() == intValue) {
                resultObj = value;
            }
        }
        return resultObj;
    }
}
