/*
 * Returns the device's last known location, taken from GPS first and from the network provider
 * next, or null.
 */
package ir.renvatro.zibasho.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class FindLocation {

    /**
     * The lint warning is suppressed because the grant is checked in the condition below.
     */
    @SuppressLint("MissingPermission")
    public Location getLastLocation(Context context) {

        // Both tests must pass; on API levels below 23, or without the grant, the method returns
        // null and does not query the location service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // GPS is preferred. The network provider's last fix, which may itself be null, is used
            // only when GPS has none.
            Location lastKnownLocationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastKnownLocationGPS != null)
                return lastKnownLocationGPS;
            else

                return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } else
            return null;
    }
}
