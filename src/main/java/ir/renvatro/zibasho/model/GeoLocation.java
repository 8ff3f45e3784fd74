/*
 * Latitude and longitude pair bound to the JSON keys Lat and Lng. It also builds the device's own
 * position from the last location that FindLocation reports.
 */
package ir.renvatro.zibasho.model;

import android.content.Context;
import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.utils.FindLocation;

public class GeoLocation {
    @Expose
    @SerializedName("Lat")
    private double lat;
    @Expose
    @SerializedName("Lng")
    private double lng;

    /**
     * Uses a new FindLocation to fetch the last known location for the given context. When there
     * is none, it returns 0,0 instead of null, so callers cannot tell "no fix" apart from a real
     * point at 0,0.
     */
    public static GeoLocation getClientLocation(Context context) {
        FindLocation findLocation = new FindLocation();
        Location location = findLocation.getLastLocation(context);
        GeoLocation clientLocation = new GeoLocation();

        if (location != null) {
            clientLocation.setLat(location.getLatitude());
            clientLocation.setLng(location.getLongitude());
        } else {
            clientLocation.setLat(0);
            clientLocation.setLng(0);
        }
        return clientLocation;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
