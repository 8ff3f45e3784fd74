/*
 * Opens the phone dialer with a given number, or shows a long toast when the device lacks
 * telephony hardware.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import ir.renvatro.zibasho.R;

import java.util.Objects;

public class CallHelper {

    public static void callNumber(Context context,String phoneNumber) {
        // requireNonNull makes a null context fail right here with a NullPointerException.
        boolean deviceIsPhone = Objects.requireNonNull(context).getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        if (deviceIsPhone) {
            // ACTION_DIAL only fills in the dialer and needs no call permission; the user still
            // has to press call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(callIntent);
        } else {
            Toast.makeText(context, R.string.yourDeviceNotSupportCall, Toast.LENGTH_LONG).show();
        }
    }
}
