// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the video encoder
// settings, kept as given; the encoding size is the preferred size if one is set, else the size level's.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.Serializable;

public class PLVideoEncodeSetting implements Serializable {

    public enum VIDEO_ENCODING_SIZE_LEVEL {
        /**
         * Only this single 720x1280 level exists in this stub, whereas the SDK's enum offers many
         * size levels.
         */
        VIDEO_ENCODING_SIZE_LEVEL_720P_3(720, 1280);

        final int width;
        final int height;

        VIDEO_ENCODING_SIZE_LEVEL(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private VIDEO_ENCODING_SIZE_LEVEL sizeLevel = VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3;
    private int preferredWidth;
    private int preferredHeight;
    private int bitrate = 1000 * 1000;
    private int fps = 30;
    private boolean constFrameRate;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        this.sizeLevel = level;
        return this;
    }

    public PLVideoEncodeSetting setPreferredEncodingSize(int width, int height) {
        this.preferredWidth = width;
        this.preferredHeight = height;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setEncodingFps(int fps) {
        this.fps = fps;
        return this;
    }

    public PLVideoEncodeSetting setConstFrameRateEnabled(boolean enabled) {
        this.constFrameRate = enabled;
        return this;
    }

    public boolean IsConstFrameRateEnabled() {
        return constFrameRate;
    }

    public int getVideoEncodingWidth() {
        return preferredWidth > 0 ? preferredWidth : sizeLevel.width;
    }

    public int getVideoEncodingHeight() {
        return preferredHeight > 0 ? preferredHeight : sizeLevel.height;
    }
}
