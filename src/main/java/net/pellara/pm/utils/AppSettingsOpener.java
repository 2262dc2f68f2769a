/*
 * Opens this app's system details settings page through a package: URI. If starting it throws, it
 * falls back to the general settings screen. NEW_TASK lets a non-activity context, such as the
 * application, start the screen.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开应用的设置页（权限被拒后引导用户开启）
 */
public class AppSettingsOpener {
    private final Context context;

    public AppSettingsOpener(Context context) {
        this.context = context;
    }

    public void open() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // The fallback is not guarded, so a failure here propagates to the caller.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
