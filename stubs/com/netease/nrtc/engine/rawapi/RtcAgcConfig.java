// Stand-in for NetEase NRTC, which no registry serves: an automatic gain control config (null = unchanged).
package com.netease.nrtc.engine.rawapi;

public class RtcAgcConfig {
    public Integer mode;
    public Boolean limiterEnabled;
    public Integer compressionGainDb;
    public Integer targetLevelDbfs;
}
