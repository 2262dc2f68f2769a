// Stand-in for NetEase NRTC, which no registry serves: the local recorder: it keeps who is being recorded and
// reports the file each recording would go to when it stops; no media is written.
package com.netease.nrtc.rec;

import com.netease.nrtc.rec.callback.AVRecordingListener;
import com.netease.nrtc.rec.callback.AudioRecordingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Recorder {
    private AVRecordingListener avListener;
    private AudioRecordingListener audioListener;
    private String dir;
    private int audioType;
    private final Set<Long> avRecordings = new HashSet<>();
    private boolean audioRecording;

    public void setAudioType(int type) {
        audioType = type;
    }

    public boolean prepare(AVRecordingListener avListener, AudioRecordingListener audioListener, String dir) {
        this.avListener = avListener;
        this.audioListener = audioListener;
        this.dir = dir;
        return new File(dir).isDirectory();
    }

    public synchronized boolean startAV(long uid) {
        return dir != null && avRecordings.add(uid);
    }

    public synchronized boolean stopAV(long uid) {
        if (!avRecordings.remove(uid)) {
            return false;
        }
        avListener.onAVRecordingCompletion(uid, new File(dir, uid + ".mp4").getPath());
        return true;
    }

    public synchronized boolean startAudio() {
        if (dir == null || audioRecording) {
            return false;
        }
        audioRecording = true;
        return true;
    }

    public synchronized boolean stopAudio() {
        if (!audioRecording) {
            return false;
        }
        audioRecording = false;
        audioListener.onAudioRecordingCompletion(new File(dir, "audio_" + audioType + ".aac").getPath());
        return true;
    }

    public synchronized void stopAll() {
        for (Long uid : new ArrayList<>(avRecordings)) {
            stopAV(uid);
        }
        stopAudio();
    }
}
