// Stand-in for NetEase NRTC, which no registry serves: audio receive info of a remote user.
package com.netease.nrtc.stats;

public class AudioRxInfo {
    public static AudioRxInfo obtain() {
        return new AudioRxInfo();
    }
}
