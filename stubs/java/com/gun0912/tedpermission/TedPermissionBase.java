package com.gun0912.tedpermission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

/**
 * Stand-in for TedPermission 2.x's TedPermissionBase static checks: hands on to the served
 * TedPermission 3.3.0 (TedPermissionUtil), giving it the caller's context when its provider has
 * not set one.
 */
public class TedPermissionBase {

    public static boolean isGranted(Context context, String... permissions) {
        if (TedPermissionProvider.context == null) {
            TedPermissionProvider.context = context.getApplicationContext();
        }
        return TedPermissionUtil.isGranted(permissions);
    }
}
