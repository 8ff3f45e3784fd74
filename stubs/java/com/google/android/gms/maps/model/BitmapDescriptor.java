package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the maps API's BitmapDescriptor: the image a marker is drawn with.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stand-in hook for the map view that draws the marker; not part of the real API. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
