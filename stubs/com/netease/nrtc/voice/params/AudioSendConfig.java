// Stand-in for NetEase NRTC, which no registry serves: how the local audio is sent.
package com.netease.nrtc.voice.params;

public class AudioSendConfig {
    public int codec;
    public int delay;
    public int bitrate;
    public int sampleRate;
    public int channels;
    public int frameSize;
}
