package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the maps API's BitmapDescriptorFactory: wraps a bitmap as a marker icon.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }
}
