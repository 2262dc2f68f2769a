// Stand-in for NetEase NRTC, which no registry serves: the audio codec ids 1..6 the stand-in engine knows.
package com.netease.nrtc.engine.rawapi;

public final class RtcAudioCodec {
    public static boolean isSupported(int codec) {
        return codec >= 1 && codec <= 6;
    }
}
