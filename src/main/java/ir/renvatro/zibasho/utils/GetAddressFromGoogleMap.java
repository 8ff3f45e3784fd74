/*
 * Turns a latitude and longitude into a place name using the platform Geocoder. It gives an empty
 * string when nothing matches and a resource text when the lookup fails.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.Nullable;

import ir.renvatro.zibasho.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GetAddressFromGoogleMap {

    @Nullable
    public static String getAddressFromLatLng(Context context, double latitude, double longitude) {
        // The locale comes from a string resource, so place names follow the language set there.
        Geocoder geocoder = new Geocoder(context, new Locale(context.getResources().getString(R.string.localGoogleMap)));
        String result = "";
        try {
            // At most one match is requested, since only the first is used.
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);

                // Only the feature name is kept, and it can be null.
                result = address.getFeatureName();

            }

        } catch (IOException e) {
            // On a network or service failure, the placeholder text from resources is returned.
            result = context.getResources().getString(R.string.locationSetInMap);
        }
        return result;
    }
}
