// Stand-in for NetEase NRTC, which no registry serves: the version the native library is built for; the stand-in
// native code is built with the Java side.
package com.netease.nrtc.utility;

public final class NativeVersion {
    public static int buildVersionCode() {
        return 4061;
    }
}
