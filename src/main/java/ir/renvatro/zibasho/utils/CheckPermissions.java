/*
 * Checks fine location permission and, if it is missing, asks for it through the activity held as
 * context.
 */
package ir.renvatro.zibasho.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CheckPermissions extends Activity {

    private Context context;

    public CheckPermissions(Context context) {
        this.context = context;
    }

    public boolean checkLocationPermission() {


        // Below API 23, permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // The stored context must be an Activity, or the cast throws. 99 is the request
                // code that comes back in that activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
                // This returns false right after asking; the user's answer arrives later in the
                // activity callback, so the caller must check again then.
                return false;
            } else
                return true;
        } else
            return true;
    }
}
