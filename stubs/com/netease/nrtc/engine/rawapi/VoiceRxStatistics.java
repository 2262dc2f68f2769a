// Stand-in for NetEase NRTC, which no registry serves: audio receive statistics of a session.
package com.netease.nrtc.engine.rawapi;

public class VoiceRxStatistics {
    public int freezeSessionRate;
    public int gapPacketCount;
    public int outOfDatePacketCount;
}
