// Stand-in for NetEase NRTC, which no registry serves: the audio processing settings in use.
package com.netease.nrtc.stats;

public class AudioConfigStats {
    int aecDelay, aecNonlinear, aecType, aecCompressLevel, nsType, nsLevel;

    public int getAecDelay() {
        return aecDelay;
    }

    public int getAecNonlinear() {
        return aecNonlinear;
    }

    public int getAecType() {
        return aecType;
    }

    public int getAecCompressLevel() {
        return aecCompressLevel;
    }

    public int getNsType() {
        return nsType;
    }

    public int getNsLevel() {
        return nsLevel;
    }

    public static AudioConfigStats obtain() {
        return new AudioConfigStats();
    }

    public void recycle() {
    }
}
