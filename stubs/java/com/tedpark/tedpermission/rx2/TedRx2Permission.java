package com.tedpark.tedpermission.rx2;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.gun0912.tedpermission.rx2.TedPermission;

/**
 * Stand-in for TedPermission 2.x's rx2 entry point: hands on to the served TedPermission 3.3.0,
 * whose builder carries the same setters and request() returning Single<TedPermissionResult>.
 * 3.x finds its context through TedPermissionProvider; without a manifest merger that provider
 * may not run, so the context given here fills it in.
 */
public class TedRx2Permission {

    public static TedPermission.Builder with(Context context) {
        // Once the provider holds a context, the one given here is ignored.
        if (TedPermissionProvider.context == null) {
            TedPermissionProvider.context = context.getApplicationContext();
        }
        return TedPermission.create();
    }
}
