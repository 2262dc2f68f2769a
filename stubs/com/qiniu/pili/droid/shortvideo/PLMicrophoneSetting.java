// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the microphone
// settings, kept as given (no microphone is opened).
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;

public class PLMicrophoneSetting {
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private boolean nsEnabled;
    private boolean aecEnabled;

    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    public PLMicrophoneSetting setNSEnabled(boolean enabled) {
        this.nsEnabled = enabled;
        return this;
    }

    public PLMicrophoneSetting setAECEnabled(boolean enabled) {
        this.aecEnabled = enabled;
        return this;
    }
}
