// Stand-in for NetEase NRTC, which no registry serves: argument checks; a native result code 0 means success.
package com.netease.nrtc.base;

public final class Checks {
    public static void checkArgument(boolean valid, String message) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean checkResult(int code, String tag, String message) {
        if (code != 0) {
            Trace.error(tag, message + " (code " + code + ")");
        }
        return code == 0;
    }
}
