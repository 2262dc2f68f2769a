// Stand-in for NetEase NRTC, which no registry serves: what the native engine reports when the media connection is
// up.
package com.netease.nrtc.internal;

public class ConnectInfo {
    private long audioCodec;
    private long videoCodec;
    private long decodeResolution;
    private long localProtocolVersion;
    private long remoteProtocolVersion;
    private int transportType;
    private int netType;

    public long getAudioCodec() {
        return audioCodec;
    }

    public void setAudioCodec(long audioCodec) {
        this.audioCodec = audioCodec;
    }

    public long getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(long videoCodec) {
        this.videoCodec = videoCodec;
    }

    public long getDecodeResolution() {
        return decodeResolution;
    }

    public void setDecodeResolution(long decodeResolution) {
        this.decodeResolution = decodeResolution;
    }

    public long getLocalProtocolVersion() {
        return localProtocolVersion;
    }

    public void setLocalProtocolVersion(long version) {
        this.localProtocolVersion = version;
    }

    public long getRemoteProtocolVersion() {
        return remoteProtocolVersion;
    }

    public void setRemoteProtocolVersion(long version) {
        this.remoteProtocolVersion = version;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }
}
