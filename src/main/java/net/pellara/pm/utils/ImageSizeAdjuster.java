/*
 * Helpers for a video feed that preload the next item's stream and cover image, configure a
 * texture player, and choose image scaling and display ratio from the video's shape and the
 * screen. They also start or stop a buffer line from player events. The portrait test in
 * isPortraitVideo drives both the scale type and the aspect ratio choice, so changing it moves
 * both together.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.List;

import net.pellara.pm.AppUtils;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.widget.BufferLineView;

public class ImageSizeAdjuster {

    public static void cacheAdjacentVideos(Context context, PLVideoTextureView videoView, List<VideoEntity> videos, int position) {
        if (context == null) return;
        if (videos == null || videos.isEmpty() || videoView == null || position >= videos.size()
                || position < 0) return;
        VideoEntity entity = videos.get(position);
        if (entity == null) return;
        // Only at position 0 is the current item's url cached; at every position the following
        // item, when it exists and is non-null, has its url cached and its cover image preloaded
        // through Glide.
        if (position == 0) {
            videoView.addCache(entity.url);
        }
        if (position + 1 < videos.size()) {
            entity = videos.get(position + 1);
            if (entity != null) {
                videoView.addCache(entity.url);
                Glide.with(context)
                        .load(new UrlCacheKey(entity.imgUrl))
                        .preload();
            }
        }
    }

    /**
     * Portrait videos fill the view and are cropped; all others are fitted whole inside it.
     */
    public static void setImageScaleType(ImageView bg, int width, int height) {
        bg.setScaleType(isPortraitVideo(width, height) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public static void configurePlayer(PLVideoTextureView videoView) {
        videoView.setLooping(true);
        videoView.setKeepScreenOn(true);
        AVOptions options = new AVOptions();
        options.setInteger("log-level", 4);
        options.setInteger("mediacodec", 0);
        videoView.setAVOptions(options);
    }

    public static void setAspectRatio(PLVideoTextureView videoView, int width, int height) {
        // The current ratio is checked first, so the ratio is only set when it actually changes
        // between modes 2 and 1.
        if (isPortraitVideo(width, height)) {
            if (videoView.getDisplayAspectRatio() == 2)
                return;
            videoView.setDisplayAspectRatio(2);
        } else {
            if (videoView.getDisplayAspectRatio() == 1)
                return;
            videoView.setDisplayAspectRatio(1);
        }
    }

    public static void setAspectRatio(PLVideoView videoView, int width, int height) {
        if (isPortraitVideo(width, height)) {
            if (videoView.getDisplayAspectRatio() == 2)
                return;
            videoView.setDisplayAspectRatio(2);
        } else {
            if (videoView.getDisplayAspectRatio() == 1)
                return;
            videoView.setDisplayAspectRatio(1);
        }
    }

    public static void handleBufferingInfo(BufferLineView line, int code, int extra) {
        switch (code) {
            case 701: //开始缓存，开启loading
            // Code 200 is handled the same way as the start of buffering.
            case 200:
                if (line != null) {
                    line.start();
                }
                break;
            case 702://结束了缓存，关闭loading
                if (line != null) {
                    line.requestStop();
                }
                break;
        }
    }

    public static void hideBufferLine(BufferLineView line, PLVideoTextureView videoView, int percent) {
        if (line != null && videoView != null) {
            if (percent > 95 || (!videoView.isPlaying() || videoView.isPlaying())) {
                line.requestStop();
            }
        }
    }

    public static void hideBufferLine(BufferLineView line, PLVideoView videoView, int percent) {
        if (line != null && videoView != null) {
            if (percent > 95 || (!videoView.isPlaying() || videoView.isPlaying())) {
                line.requestStop();
            }
        }
    }


    private static boolean isPortraitVideo(int width, int height) {
        // A 720x1440 video gives 2.0, above 16/9 (about 1.78), so it counts as portrait on any
        // screen. A 1080x1920 video gives exactly 16/9, so it counts as portrait only when the
        // screen ratio exceeds 16/9, as with a 1080x2340 screen at about 2.17.
        float scaleByScreen = height * 1.0f / width;
        float scaleOf16_9 = 16f / 9f;
        float screenRatio = AppUtils.screenHeight * 1.0f / AppUtils.screenWidth;
        LogUtils.logDebug("screen", "scale:" + scaleByScreen + " 16:9scale::" + scaleOf16_9 + " screenRatio:" + screenRatio);
        LogUtils.logDebug("screen", "width:" + width + " height::" + height);
        // Videos whose width is not below their height are never treated as portrait.
        return width < height && (scaleOf16_9 < screenRatio || scaleByScreen > scaleOf16_9);
    }
}
