// Part of the stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: what its two video views
// share. Nothing is decoded or drawn: the view takes a path, reports prepared (and, for a local file, the size read by
// MediaMetadataRetriever) to its listeners, keeps the play/pause state, and runs a clock over the duration, at whose end
// it loops or reports completion.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

abstract class StandInVideoView extends FrameLayout {
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::onEnd;
    private final List<String> caches = new ArrayList<>();
    private AVOptions options;
    private PLOnPreparedListener preparedListener;
    private PLOnCompletionListener completionListener;
    private PLOnInfoListener infoListener;
    private PLOnBufferingUpdateListener bufferingUpdateListener;
    private PLOnVideoSizeChangedListener videoSizeChangedListener;
    private String path;
    private int pathCount;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private boolean looping;
    private long durationMs;
    private long position;
    private long playStart;
    private int aspectRatio = 1;
    private int orientation;

    StandInVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Preparation runs later on the main looper. Only a local file yields a duration and a size.
     * For a URL, durationMs stays 0, so playback never ends and no size is reported, whereas
     * PLDroidPlayer streams and decodes the source.
     */
    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
        int count = ++pathCount;
        long requested = SystemClock.elapsedRealtime();
        handler.post(() -> prepare(path, count, requested));
    }

    private void prepare(String path, int count, long requested) {
        if (path == null || count != pathCount) {
            return;
        }
        int width = 0;
        int height = 0;
        if (new File(path).isFile()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        prepared = true;
        if (preparedListener != null) {
            preparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - requested));
        }
        if (width > 0 && height > 0 && videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(width, height);
        }
        if (playing) {
            play();
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void play() {
        playStart = SystemClock.elapsedRealtime();
        if (durationMs > 0) {
            handler.postDelayed(end, Math.max(0, durationMs - position));
        }
        if (!rendered) {
            rendered = true;
            if (infoListener != null) {
                infoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    private void onEnd() {
        handler.removeCallbacks(end);
        position = 0;
        if (looping) {
            play();
            return;
        }
        playing = false;
        position = durationMs;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    public void start() {
        if (playing) {
            return;
        }
        if (prepared && durationMs > 0 && position >= durationMs) {
            position = 0;
        }
        playing = true;
        if (prepared) {
            play();
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(end);
        }
    }

    public void stopPlayback() {
        pause();
        handler.removeCallbacks(end);
        path = null;
        pathCount++;
        prepared = false;
        rendered = false;
        durationMs = 0;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long positionMs) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, durationMs > 0 ? Math.min(positionMs, durationMs) : positionMs);
        if (wasPlaying) {
            start();
        }
    }

    public long getCurrentPosition() {
        if (!playing || !prepared) {
            return position;
        }
        long now = position + SystemClock.elapsedRealtime() - playStart;
        return durationMs > 0 ? Math.min(now, durationMs) : now;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The options are only stored. Nothing in this stub reads them, whereas PLDroidPlayer applies
     * them to playback.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /**
     * The URL is only recorded; nothing is cached.
     */
    public void addCache(String url) {
        caches.add(url);
    }

    /**
     * The ratio is only stored and changes no layout, whereas PLDroidPlayer scales the video by
     * it.
     */
    public void setDisplayAspectRatio(int ratio) {
        this.aspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return aspectRatio;
    }

    public void setDisplayOrientation(int degree) {
        this.orientation = degree;
    }

    public int getDisplayOrientation() {
        return orientation;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.infoListener = listener;
    }

    /**
     * This listener is kept but never called, since nothing buffers in this stub.
     */
    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        this.videoSizeChangedListener = listener;
    }
}
