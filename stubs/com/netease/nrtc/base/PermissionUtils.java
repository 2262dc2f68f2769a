// Stand-in for NetEase NRTC, which no registry serves: runtime permission checks.
package com.netease.nrtc.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    public static boolean hasExternalStorage(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasLockPermissions(Context context) {
        return granted(context, Manifest.permission.WAKE_LOCK)
                && granted(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    public static boolean hasCameraPermission(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
