// Part of the stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo): the section bookkeeping its
// recorders share. Nothing is captured: a section lasts from beginSection to endSection on the clock (divided by the
// record speed where speed is variable), stops by itself at the record setting's limit (reporting the recording
// complete before the section's end, as its callers expect), and leaves a section file in the cache dir holding
// placeholder bytes, one per millisecond; concatSections writes the sections one after the other at the record
// setting's path.
package com.qiniu.pili.droid.shortvideo;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

abstract class SectionRecorder {
    PLRecordStateListener stateListener;
    PLRecordSetting recordSetting;
    double speed = 1;
    ArrayList<Long> sectionDurations = new ArrayList<>();
    ArrayList<String> sectionFiles = new ArrayList<>();
    boolean prepared;
    private boolean ready;
    private boolean recording;
    private long sectionStart;
    private final Runnable limitReached = () -> {
        notifyState(PLRecordStateListener::onRecordCompleted);
        endSection();
    };

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.stateListener = listener;
    }

    interface StateCall {
        void on(PLRecordStateListener listener);
    }

    void notifyState(StateCall call) {
        SaveTask.MAIN.post(() -> {
            if (stateListener != null) {
                call.on(stateListener);
            }
        });
    }

    long totalDuration() {
        long total = 0;
        for (long d : sectionDurations) {
            total += d;
        }
        return total;
    }

    private double clockPerVideoMs() {
        return recordSetting.IsRecordSpeedVariable() ? speed : 1;
    }

    public void resume() {
        if (prepared && !ready) {
            ready = true;
            notifyState(PLRecordStateListener::onReady);
        }
    }

    public void pause() {
        endSection();
        ready = false;
    }

    public void destroy() {
        pause();
        prepared = false;
    }

    public boolean beginSection() {
        long left = ready && !recording ? recordSetting.getMaxRecordDuration() - totalDuration() : 0;
        if (left <= 0) {
            return false;
        }
        recording = true;
        sectionStart = SystemClock.elapsedRealtime();
        SaveTask.MAIN.postDelayed(limitReached, (long) (left * clockPerVideoMs()));
        notifyState(PLRecordStateListener::onRecordStarted);
        return true;
    }

    public boolean endSection() {
        if (!recording) {
            return false;
        }
        recording = false;
        SaveTask.MAIN.removeCallbacks(limitReached);
        long duration = (long) ((SystemClock.elapsedRealtime() - sectionStart) / clockPerVideoMs());
        duration = Math.min(duration, recordSetting.getMaxRecordDuration() - totalDuration());
        String file = null;
        if (recordSetting.videoCacheDir != null) {
            File dir = new File(recordSetting.videoCacheDir);
            dir.mkdirs();
            File section = new File(dir, System.currentTimeMillis() + "_" + sectionFiles.size() + ".mp4");
            try (FileOutputStream out = new FileOutputStream(section)) {
                out.write(new byte[(int) duration]);
                file = section.getPath();
            } catch (IOException ignored) {
            }
        }
        sectionDurations.add(duration);
        sectionFiles.add(file);
        long inc = duration;
        long total = totalDuration();
        int count = sectionDurations.size();
        notifyState(l -> {
            l.onRecordStopped();
            l.onSectionIncreased(inc, total, count);
        });
        return true;
    }

    public boolean deleteLastSection() {
        if (recording || sectionDurations.isEmpty()) {
            return false;
        }
        int last = sectionDurations.size() - 1;
        long dec = sectionDurations.remove(last);
        String file = sectionFiles.remove(last);
        if (file != null) {
            new File(file).delete();
        }
        long total = totalDuration();
        notifyState(l -> l.onSectionDecreased(dec, total, last));
        return true;
    }

    public boolean deleteAllSections() {
        if (recording) {
            return false;
        }
        for (String file : sectionFiles) {
            if (file != null) {
                new File(file).delete();
            }
        }
        sectionDurations.clear();
        sectionFiles.clear();
        return true;
    }

    void save(String src, String dst, PLVideoSaveListener listener, int width, int height) {
        if (recording || sectionDurations.isEmpty()) {
            SaveTask.MAIN.post(() -> listener.onSaveVideoFailed(SaveTask.ERROR));
        } else {
            new SaveTask(src != null ? Collections.singletonList(src) : new ArrayList<>(sectionFiles), dst, listener,
                    totalDuration(), width, height, 0).start();
        }
    }
}
