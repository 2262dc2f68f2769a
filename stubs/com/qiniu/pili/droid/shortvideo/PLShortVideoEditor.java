// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the editor, with
// no decoder or renderer behind it. Its preview is a clock over the source's duration (looping, reporting each end to
// the player listener); filters and audio mixes are kept as given; save writes the destination file, a copy of the
// source.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PLShortVideoEditor {
    private final Context context;
    private final PLVideoEditSetting setting;
    private final long durationMs;
    private final int width;
    private final int height;
    private final int rotation;
    private PLVideoSaveListener saveListener;
    private PLVideoPlayerListener playerListener;
    private PLVideoFilterListener filterListener;
    private PLDisplayMode displayMode = PLDisplayMode.FULL;
    private String builtinFilter;
    private boolean originAudioMuted;
    private final List<PLMixAudioFile> mixAudioFiles = new ArrayList<>();
    private String audioMixFile;
    private float originVolume = 1f;
    private float mixVolume = 1f;
    private boolean audioMixLooping;
    private boolean playing;
    private long position;
    private long playStart;
    private SaveTask saving;
    private final Runnable end = this::onEnd;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.context = preview.getContext();
        this.setting = setting;
        PLMediaFile source = new PLMediaFile(setting.sourceFilepath);
        durationMs = source.getDurationMs();
        width = source.getVideoWidth();
        height = source.getVideoHeight();
        rotation = source.getVideoRotation();
        source.release();
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        this.saveListener = listener;
    }

    public void setVideoPlayerListener(PLVideoPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setDisplayMode(PLDisplayMode mode) {
        this.displayMode = mode;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getCurrentPosition() {
        long now = playing ? position + SystemClock.elapsedRealtime() - playStart : position;
        return (int) Math.min(now, durationMs);
    }

    public void startPlayback() {
        if (!playing) {
            playing = true;
            playStart = SystemClock.elapsedRealtime();
            if (durationMs > 0) {
                SaveTask.MAIN.postDelayed(end, Math.max(0, durationMs - position));
            }
        }
    }

    /**
     * Stores the filter listener but never calls it, because this stub draws no frames. Qiniu's
     * editor calls its onDrawFrame for each preview frame on the GL thread.
     */
    public void startPlayback(PLVideoFilterListener listener) {
        this.filterListener = listener;
        startPlayback();
    }

    public void resumePlayback() {
        startPlayback();
    }

    public void pausePlayback() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            SaveTask.MAIN.removeCallbacks(end);
        }
    }

    public void stopPlayback() {
        pausePlayback();
        position = 0;
    }

    public void seekTo(int positionMs) {
        boolean wasPlaying = playing;
        pausePlayback();
        position = Math.max(0, Math.min(positionMs, durationMs));
        if (wasPlaying) {
            startPlayback();
        }
    }

    private void onEnd() {
        playing = false;
        position = 0;
        startPlayback();
        if (playerListener != null) {
            playerListener.onCompletion();
        }
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        Set<String> names = new LinkedHashSet<>();
        try {
            String[] entries = context.getAssets().list("filters");
            if (entries != null) {
                for (String entry : entries) {
                    names.add(entry.split("/")[0]);   // a folder's name (some hosts list the files in it)
                }
            }
        } catch (IOException ignored) {
        }
        List<PLBuiltinFilter> filters = new ArrayList<>();
        for (String name : names) {
            filters.add(new PLBuiltinFilter(name, "filters/" + name + "/thumb.png"));
        }
        return filters.toArray(new PLBuiltinFilter[0]);
    }

    public void setBuiltinFilter(String name) {
        this.builtinFilter = name;
    }

    public void muteOriginAudio(boolean mute) {
        this.originAudioMuted = mute;
    }

    public void addMixAudioFile(PLMixAudioFile file) {
        mixAudioFiles.add(file);
    }

    public void removeMixAudioFile(PLMixAudioFile file) {
        mixAudioFiles.remove(file);
    }

    public void setAudioMixFile(String path) {
        this.audioMixFile = path;
    }

    public void setAudioMixVolume(float originVolume, float mixVolume) {
        this.originVolume = originVolume;
        this.mixVolume = mixVolume;
    }

    public void setAudioMixLooping(boolean looping) {
        this.audioMixLooping = looping;
    }

    public void save() {
        saving = new SaveTask(setting.sourceFilepath, setting.destFilepath, saveListener, durationMs, width, height, rotation);
        saving.start();
    }

    public void cancelSave() {
        if (saving != null) {
            saving.canceled = true;
        }
    }
}
