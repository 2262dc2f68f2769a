// Stand-in for NetEase NRTC, which no registry serves: whether the crash handler is on, in the preferences.
package com.netease.nrtc.utility;

import android.content.Context;

public final class CrashCatchPrefs {
    private static final String PREFS = "nrtc_crash_catch";

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }
}
