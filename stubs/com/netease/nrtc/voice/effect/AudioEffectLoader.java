// Stand-in for NetEase NRTC, which no registry serves: loads sound effects (a file path per effect id) and reports
// each load.
package com.netease.nrtc.voice.effect;

import com.netease.nrtc.voice.VoiceEngineObserver;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioEffectLoader {
    private final VoiceEngineObserver observer;
    private final Map<Integer, String> effects = new ConcurrentHashMap<>();

    private AudioEffectLoader(VoiceEngineObserver observer) {
        this.observer = observer;
    }

    public static AudioEffectLoader create(VoiceEngineObserver observer) {
        return new AudioEffectLoader(observer);
    }

    public void preload(int effectId, String path) {
        boolean loaded = path != null && new File(path).isFile();
        if (loaded) {
            effects.put(effectId, path);
        }
        observer.onAudioEffectPreload(effectId, loaded ? 0 : -1);
    }

    public void release() {
        effects.clear();
    }
}
