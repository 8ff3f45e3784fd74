/*
 * Sends text through a system chooser built around an ACTION_SEND intent; it keeps no state.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;
import android.content.Intent;

public class ShareHelper {
    /**
     * Offers the text to the apps that can send it, through the system chooser.
     */
    public static void shareText(String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading in place.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
