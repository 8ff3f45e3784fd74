/*
 * Two static entry points build a chat link, one for WhatsApp and one for Telegram, and both hand
 * it to open, which fires an ACTION_VIEW intent that the system routes to whatever app handles the
 * link.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a chat in a messenger through its public link, which the messenger app takes when it is
 * installed and the browser otherwise.
 */
public class SendMessageHelper {
    /**
     * phoneNumber in international form; an empty message opens the chat with an empty field.
     */
    public static void sendWhatsAppMessage(Context context, String phoneNumber, String message) {
        // Only the digits are kept, so "+98 912 111 1111" becomes "989121111111".
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        // Uri.encode escapes spaces, ampersands and non-ASCII text, so the message survives as one
        // query value.
        open(context, "https://wa.me/" + digits + "?text=" + Uri.encode(message));
    }

    /**
     * userName is the Telegram username, without the at sign.
     */
    public static void sendTelegramMessage(Context context, String userName, String message) {
        String link = "https://t.me/" + userName;
        // An empty message adds no query, so the link is only the username path.
        if (message.length() > 0)
            link += "?text=" + Uri.encode(message);
        open(context, link);
    }

    private static void open(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
