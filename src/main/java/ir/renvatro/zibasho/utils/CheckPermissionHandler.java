/*
 * Requests and checks runtime permissions through the TedPermission RxJava 2 wrapper. Both request
 * methods build the same rationale dialog, denied dialog and settings button from string
 * resources. They differ only in whether fine location is part of the requested set. Each returns
 * a Single that emits a TedPermissionResult telling which permissions were granted or denied. The
 * check method asks nothing of the user and only reads current grants.
 */
package ir.renvatro.zibasho.utils;

import android.Manifest;
import android.content.Context;

import com.gun0912.tedpermission.TedPermissionBase;
import com.gun0912.tedpermission.TedPermissionResult;
import com.tedpark.tedpermission.rx2.TedRx2Permission;

import io.reactivex.Single;

import ir.renvatro.zibasho.R;

public class CheckPermissionHandler {

    /**
     * Asks for storage write and read, fine location and camera together, so one answer covers all
     * four.
     */
    public static Single<TedPermissionResult> requestAllPermissions(Context context) {
        // The rationale texts show when a request is repeated after a refusal. The denied texts
        // and the settings button show when the user refuses.
        return TedRx2Permission.with(context)
                .setRationaleTitle(context.getString(R.string.access_permission))
                .setRationaleMessage(context.getString(R.string.access_permission_message))
                .setRationaleConfirmText(context.getString(R.string.ok))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .setGotoSettingButton(true)
                .setDeniedCloseButtonText(context.getString(R.string.cancel))
                .setDeniedTitle(context.getString(R.string.access_permission))
                .setDeniedMessage(context.getString(R.string.access_permission_message))
                .setGotoSettingButtonText(context.getString(R.string.setting))
                .request();
    }

    /**
     * Builds the same dialogs as requestAllPermissions but leaves out location, for screens that
     * need only storage and camera.
     */
    public static Single<TedPermissionResult> requestPermissionsWithoutLocation(Context context) {
        return TedRx2Permission.with(context)
                .setRationaleTitle(context.getString(R.string.access_permission))
                .setRationaleMessage(context.getString(R.string.access_permission_message))
                .setRationaleConfirmText(context.getString(R.string.ok))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .setGotoSettingButton(true)
                .setDeniedCloseButtonText(context.getString(R.string.cancel))
                .setDeniedTitle(context.getString(R.string.access_permission))
                .setDeniedMessage(context.getString(R.string.access_permission_message))
                .setGotoSettingButtonText(context.getString(R.string.setting))
                .request();
    }

    /**
     * Reads grants without prompting. Read storage is not tested here, so only write storage and
     * camera decide the result.
     */
    public static boolean hasStorageAndCameraPermission(Context context) {
        // Both must be granted; if write storage is missing, camera is not even checked.
        return TedPermissionBase.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && TedPermissionBase.isGranted(context, Manifest.permission.CAMERA);
    }

}
