package com.google.android.gms.maps;

/**
 * Stand-in for the maps API's GoogleMapOptions: a builder that keeps the options it is given.
 */
public final class GoogleMapOptions {

    /**
     * Never read here; the real options configure the map they are given to.
     */
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    public GoogleMapOptions mapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
        return this;
    }
}
