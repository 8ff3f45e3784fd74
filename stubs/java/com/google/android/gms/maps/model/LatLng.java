package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps API's LatLng (Google Play services is not on this machine): a point in
 * degrees, latitude clamped to [-90, 90] and longitude wrapped into [-180, 180).
 */
public final class LatLng {

    /**
     * There is no equals or hashCode here, so two points with the same values compare unequal,
     * unlike the maps API's LatLng.
     */
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        double lng = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        this.longitude = lng;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
