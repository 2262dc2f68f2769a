// Stand-in for NetEase NRTC, which no registry serves: debug switches: debug on in a debuggable app, internal for
// NetEase's own packages.
package com.netease.nrtc.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugEnv {
    private static boolean debugEnabled;
    private static boolean internal;

    public static void initDebug(Context context) {
        debugEnabled = isDebuggable(context);
    }

    public static void initInternal(Context context) {
        internal = context.getPackageName().startsWith("com.netease.");
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isInternalApp(Context context) {
        return internal;
    }
}
