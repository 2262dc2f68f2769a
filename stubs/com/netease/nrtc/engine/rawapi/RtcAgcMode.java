// Stand-in for NetEase NRTC, which no registry serves: the AGC modes: 0 unchanged, 1 adaptive analog, 2 adaptive
// digital, 3 fixed digital.
package com.netease.nrtc.engine.rawapi;

public final class RtcAgcMode {
    public static boolean isSupported(int mode) {
        return mode >= 0 && mode <= 3;
    }
}
