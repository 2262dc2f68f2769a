// Stand-in for NetEase NRTC, which no registry serves: an audio frame handed to the app's filter.
package com.netease.nrtc.sdk.audio;

public class AudioFrame {
}
