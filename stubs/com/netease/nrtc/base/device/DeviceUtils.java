// Stand-in for NetEase NRTC, which no registry serves: the device id (ANDROID_ID).
package com.netease.nrtc.base.device;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
