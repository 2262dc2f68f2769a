// Stand-in for NetEase NRTC, which no registry serves: the SDK level checks.
package com.netease.nrtc.base;

import android.os.Build;

public final class ApiLevel {
    public static boolean isJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= 17;
    }
}
