/*
 * Supported countries, each with an international dialing prefix and a numeric id, and
 * fromDialCode looks a country up by its prefix.
 */
package ir.renvatro.zibasho.enums;

public enum Countries {

    IRAN("+98", 1),
    AFGHANISTAN("+93", 2),
    TURKEY("+90", 3);

    private String dialCode;
    private int id;

    Countries(String dialCode , int id) {
        this.dialCode = dialCode;
        this.id = id;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getId() {
        return id;
    }

    /**
     * Needs the exact string including the plus sign: "+90" gives TURKEY, while "90" or null gives
     * null.
     */
    public static Countries fromDialCode(String dialCode) {
        Countries resultObj = null;
        for (Countries value : values()) {
            if (value.dialCode.equals(dialCode)) {
                resultObj = value;
            }
        }
        return resultObj;
    }
}
