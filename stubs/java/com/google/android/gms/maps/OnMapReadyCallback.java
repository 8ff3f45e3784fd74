package com.google.android.gms.maps;

/**
 * Stand-in for the maps API's OnMapReadyCallback (Google Play services is not on this machine):
 * MapView.getMapAsync hands its map to it.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
