// Stand-in for NetEase NRTC, which no registry serves: the native engine's login result.
package com.netease.nrtc.internal;

public class LoginResInfo {
    long code;
    String publicIp = "";
    boolean highQualityAudioSupported;
    String audioRecordFile;
    String videoRecordFile;

    public long getCode() {
        return code;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public boolean isHighQualityAudioSupported() {
        return highQualityAudioSupported;
    }

    public String getAudioRecordFile() {
        return audioRecordFile;
    }

    public String getVideoRecordFile() {
        return videoRecordFile;
    }

    @Override
    public String toString() {
        return "LoginResInfo{code=" + code + ", publicIp=" + publicIp + "}";
    }
}
