// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: a media file's
// duration, size, rotation and frames, read with MediaMetadataRetriever and File.length(); for the files the other
// stand-ins wrote (which hold no real video) it gives what they recorded about them, and where no frame can be
// decoded (no codec) a blank frame of the asked size, else of the video's size.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PLMediaFile {
    // path -> {durationMs, width, height, rotation} of the files the stand-ins wrote
    private static final Map<String, long[]> WRITTEN = new ConcurrentHashMap<>();

    private MediaMetadataRetriever retriever;
    private final long durationMs;
    private final int width;
    private final int height;
    private final int rotation;
    private final int bitrate;

    public PLMediaFile(String path) {
        long[] known = path == null ? null : WRITTEN.get(path);
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            release();
        }
        durationMs = read(MediaMetadataRetriever.METADATA_KEY_DURATION, known, 0);
        width = (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, known, 1);
        height = (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, known, 2);
        rotation = (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, known, 3);
        long length = path == null ? 0 : new File(path).length();
        long rate = read(MediaMetadataRetriever.METADATA_KEY_BITRATE, null, 0);
        bitrate = (int) (rate > 0 || durationMs <= 0 ? rate : length * 8 * 1000 / durationMs);
    }

    static void describe(String path, long durationMs, int width, int height, int rotation) {
        WRITTEN.put(path, new long[]{durationMs, width, height, rotation});
    }

    private long read(int key, long[] known, int index) {
        String value = null;
        if (retriever != null) {
            try {
                value = retriever.extractMetadata(key);
            } catch (RuntimeException ignored) {
            }
        }
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return known != null ? known[index] : 0;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoRotation() {
        return rotation;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    public synchronized PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        Bitmap bitmap = null;
        try {
            if (retriever != null) {
                bitmap = retriever.getFrameAtTime(timeMs * 1000, keyFrame
                        ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            }
        } catch (RuntimeException ignored) {
        }
        if (bitmap == null) {
            int w = width > 0 && height > 0 ? width : this.width;
            int h = width > 0 && height > 0 ? height : this.height;
            return w > 0 && h > 0
                    ? new PLVideoFrame(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), rotation) : null;
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return new PLVideoFrame(bitmap, rotation);
    }

    public synchronized void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }
}
