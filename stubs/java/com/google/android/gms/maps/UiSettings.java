package com.google.android.gms.maps;

/**
 * Stand-in for the maps API's UiSettings: keeps whether the my-location button is wanted.
 */
public final class UiSettings {

    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        // Only stored here, and nothing reads it; the maps API shows or hides the button.
        myLocationButtonEnabled = enabled;
    }
}
