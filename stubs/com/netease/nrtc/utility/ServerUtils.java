// Stand-in for NetEase NRTC, which no registry serves: server address checks.
package com.netease.nrtc.utility;

public final class ServerUtils {
    public static void init() {
    }

    public static boolean isValid(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
