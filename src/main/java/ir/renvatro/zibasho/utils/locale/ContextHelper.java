/*
 * Wraps a context so that it carries the saved language and passes through the ViewPump context
 * wrapper.
 */
package ir.renvatro.zibasho.utils.locale;

import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ContextHelper {
    public static Context wrapWithLocale(Context context) {
        return ViewPumpContextWrapper.wrap(LocaleHelper.applySavedLocale(context));
    }
}
