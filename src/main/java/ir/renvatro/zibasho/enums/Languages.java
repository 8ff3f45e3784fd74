/*
 * Supported languages, each pairing a display name written in that language with its two-letter
 * code, such as "fa" for Persian.
 */
package ir.renvatro.zibasho.enums;

public enum Languages {

    English("English", "en"),
    Persian("پارسی", "fa");

    private String name;
    private String code;

    Languages(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
