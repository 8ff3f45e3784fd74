/*
 * Discount kinds with fixed numeric codes, which fromValue converts back to constants.
 */
package ir.renvatro.zibasho.enums;

public enum DiscountType {

    Percent(1),
    FixedPrice(2),
    ServiceDiscount(3);

    private int value;

    DiscountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over all constants, so any code outside 1 to 3 yields null.
     */
    public static DiscountType fromValue(int intValue) {
        DiscountType resultObj = null;
        for (DiscountType value : values()) {
            if (value.getValue() == intValue) {
                resultObj = value;
            }
        }
        return resultObj;
    }
}
