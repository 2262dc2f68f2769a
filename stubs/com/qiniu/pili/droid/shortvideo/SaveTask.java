// Part of the stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo): writes an output file on a
// worker thread (a copy of the source, or of the sources one after the other, or an empty file where there is none)
// and reports to the save listener on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.List;

final class SaveTask extends Thread {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final int ERROR = -1;

    private final List<String> sources;
    private final String dst;
    private final PLVideoSaveListener listener;
    private final long[] description;
    volatile boolean canceled;

    SaveTask(String src, String dst, PLVideoSaveListener listener, long durationMs, int width, int height, int rotation) {
        this(src == null ? Collections.emptyList() : Collections.singletonList(src), dst, listener, durationMs, width,
                height, rotation);
    }

    SaveTask(List<String> sources, String dst, PLVideoSaveListener listener, long durationMs, int width, int height,
             int rotation) {
        this.sources = sources;
        this.dst = dst;
        this.listener = listener;
        this.description = new long[]{durationMs, width, height, rotation};
    }

    @Override
    public void run() {
        boolean ok = dst != null;
        for (String src : sources) {
            ok &= src != null && new File(src).isFile();
        }
        if (ok) {
            try {
                write();
                PLMediaFile.describe(dst, description[0], (int) description[1], (int) description[2], (int) description[3]);
            } catch (IOException e) {
                ok = false;
            }
        }
        boolean written = ok;
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (canceled) {
                listener.onSaveVideoCanceled();
            } else if (written) {
                // A single progress update of 1 comes just before success. Qiniu's SDK reports
                // progress step by step while the file is processed.
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(dst);
            } else {
                listener.onSaveVideoFailed(ERROR);
            }
        });
    }

    private void write() throws IOException {
        File out = new File(dst);
        File dir = out.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        if (sources.size() == 1 && new File(sources.get(0)).getCanonicalPath().equals(out.getCanonicalPath())) {
            return;
        }
        try (FileChannel to = new FileOutputStream(out).getChannel()) {
            for (String src : sources) {
                try (FileChannel from = new FileInputStream(src).getChannel()) {
                    long size = from.size();
                    for (long done = 0; done < size; ) {
                        done += from.transferTo(done, size - done, to);
                    }
                }
            }
        }
    }
}
