// Stand-in for NetEase NRTC, which no registry serves: an audio frame held by the native engine.
package com.netease.nrtc.voice.frame;

public class WrappedNativeAudioFrame {
}
