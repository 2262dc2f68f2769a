/*
 * Wraps AndPermission runtime permission requests so callers pass Runnables instead of handling
 * result lists. When the permissions are already held, the request is skipped and onGranted runs
 * at once. Otherwise AndPermission's grant and denial results go to private helpers, which ignore
 * the permission lists and run the matching Runnable if it is non-null.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionUtils {

    public static void requestPermissions(final Context context, final String[] permissions, final Runnable onGranted, final Runnable onDenied) {
        // A prompt appears only when hasPermissions reports the set as not held.
        if (!AndPermission.hasPermissions(context, permissions)) {
            AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(permissions1 -> runOnGranted(onGranted, permissions1))
                .onDenied(permissions12 -> runOnDenied(onDenied, permissions12))
                .start();
        } else {
            if (onGranted != null) {
                onGranted.run();
            }
        }
    }

    public static void requestPermissionsWithToast(final Context context, final String[] permissions, final String denyMsg, final Runnable onGranted) {
        // A denial becomes a toast of denyMsg.
        requestPermissions(context, permissions, onGranted, () -> showToast(denyMsg, context));
    }

    private static void runOnDenied(final Runnable onDenied, final List<String> denied
    ) {
        if (onDenied != null) {
            onDenied.run();
        }
    }

    private static void showToast(final String toastMessage, Context context) {
        // A null or empty denyMsg shows nothing on denial.
        if (!TextUtils.isEmpty(toastMessage)) {
            ToastUtils.showToastWithContext(context, toastMessage, 2000);
        }
    }

    private static void runOnGranted(Runnable onGranted, List<String> granted) {
        if (onGranted != null) {
            onGranted.run();
        }
    }

}
