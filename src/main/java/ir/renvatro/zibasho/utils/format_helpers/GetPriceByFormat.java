/*
 * Turns a price into grouped digits followed by the currency word from the app's string resources.
 */
package ir.renvatro.zibasho.utils.format_helpers;

import android.content.Context;

import ir.renvatro.zibasho.R;

import java.text.DecimalFormat;

public class GetPriceByFormat {
    public static String formatPrice(Context context, double price) {
        // The pattern has no fraction part, so decimals are rounded half-even: 1234567.5 becomes
        // "1,234,568". The grouping character comes from the default locale, and the currency word
        // is appended with no space.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        return formatter.format(price) + context.getResources().getString(R.string.tooman);
    }
}
