package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for the maps API's MapsInitializer: the stand-in maps need no set-up, so this
 * always reports success (0).
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
