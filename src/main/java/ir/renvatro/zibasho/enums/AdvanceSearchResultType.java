/*
 * Enum with no constants, so values() returns an empty array.
 */
package ir.renvatro.zibasho.enums;

public enum AdvanceSearchResultType {
    ;
}
