// Stand-in for NetEase NRTC, which no registry serves: the bandwidth plan: the audio bitrate for the audio quality,
// the video bitrate range for the net type (kbps); a net type change asks for a new video bitrate.
package com.netease.nrtc.utility.network;

import android.content.Context;

import com.netease.nrtc.base.BitrateRange;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BandwidthManager {
    public interface Listener {
        void onBandwidthChanged(boolean audioChanged, boolean networkChanged, boolean videoChanged);
    }

    public static class AudioConfig {
        public int bitrate = 20000;
    }

    private static final BandwidthManager INSTANCE = new BandwidthManager();
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private final AudioConfig audioConfig = new AudioConfig();
    private BitrateRange range = new BitrateRange(150, 1500);
    private int videoBitrate;
    private boolean started;

    public static BandwidthManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setListener(Listener listener, boolean add) {
        if (add) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }

    public void setAudioQuality(boolean highQuality, boolean highQualityMode) {
        audioConfig.bitrate = highQualityMode ? 64000 : highQuality ? 48000 : 20000;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public void setNetType(int netType) {
        boolean fast = netType == 0 || netType == 10 || netType == 40 || netType == 50;
        range = fast ? new BitrateRange(150, 1500) : new BitrateRange(50, 300);
        for (Listener listener : listeners) {
            listener.onBandwidthChanged(false, true, true);
        }
    }

    public BitrateRange getBitrateRange() {
        return range;
    }

    public int getBitrate() {
        return videoBitrate / 1000;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }
}
