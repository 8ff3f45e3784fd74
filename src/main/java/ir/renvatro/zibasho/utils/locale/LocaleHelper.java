/*
 * Stores the chosen language in the default SharedPreferences and applies it to a Context. The
 * result comes back wrapped by ViewPump. setLocale always saves the language first and then picks
 * a configuration path by API level. Because both paths call Locale.setDefault, the change also
 * affects every locale-dependent formatter in the process, such as the date helpers.
 */
package ir.renvatro.zibasho.utils.locale;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Preference key under which the language code is kept.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Returns defaultLanguage when nothing has been saved yet.
     */
    public static String getSavedLanguage(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    /**
     * Falls back to the device language, and since setLocale saves whatever it applies, the first
     * call stores the device language as the saved choice.
     */
    static Context applySavedLocale(Context context) {
        final String deviceLocale = Locale.getDefault().getLanguage();
        return setLocale(context, getSavedLanguage(context, deviceLocale));
    }

    private static void saveLanguage(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    /**
     * Saving happens before the branch, so the preference is updated even though the caller must
     * still use the returned context to see the change.
     */
    public static Context setLocale(Context context, String language) {
        saveLanguage(context, language);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateConfigurationLocale(context, language);
        } else {
            return updateLocaleLegacy(context, language);
        }
    }

    /**
     * On API 24+, createConfigurationContext returns a new context carrying the locale, and the
     * caller has to use that returned context.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateConfigurationLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // getConfiguration returns the resources' own configuration object, so setLocale below
        // changes it in place before it is copied into the new context.
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context = context.createConfigurationContext(config);
        return ViewPumpContextWrapper.wrap(context);
    }

    /**
     * Older APIs lack createConfigurationContext, so the shared Resources are updated in place and
     * the original context is returned.
     */
    private static Context updateLocaleLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return ViewPumpContextWrapper.wrap(context);
    }
}
