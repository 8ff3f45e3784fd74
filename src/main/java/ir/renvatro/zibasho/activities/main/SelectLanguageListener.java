/*
 * Carries the code of the tapped language from a list row to its host.
 */
package ir.renvatro.zibasho.activities.main;

public interface SelectLanguageListener {
    void onLanguageSelected(String languageCode);
}
