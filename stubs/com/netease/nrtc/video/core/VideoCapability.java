// Stand-in for NetEase NRTC, which no registry serves: the video defaults and the hardware codec switches; quality 0
// keeps the default resolution, quality q means resolution index QUALITY_RESOLUTION[q].
package com.netease.nrtc.video.core;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class VideoCapability {
    private static final int[] QUALITY_RESOLUTION = {0, 1, 2, 3, 4, 6, 5};
    private static boolean hwEncoderSupported;
    private static boolean hwDecoderSupported;
    private static boolean hwEncoderEnabled = true;
    private static boolean hwDecoderEnabled = true;
    private static boolean hwEncoderForced;
    private static boolean hwDecoderForced;

    public static void init() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            String name = info.getName();
            boolean hardware = !name.startsWith("OMX.google.") && !name.startsWith("c2.android.");
            for (String type : info.getSupportedTypes()) {
                if (hardware && "video/avc".equalsIgnoreCase(type)) {
                    if (info.isEncoder()) {
                        hwEncoderSupported = true;
                    } else {
                        hwDecoderSupported = true;
                    }
                }
            }
        }
    }

    private static int resolutionOf(int quality) {
        return quality > 0 && quality < QUALITY_RESOLUTION.length ? QUALITY_RESOLUTION[quality] : 0;
    }

    public static int getResolutionForQuality(int quality, int resolution) {
        int qualityResolution = resolutionOf(quality);
        return qualityResolution > 0 ? qualityResolution : resolution;
    }

    public static int getQualityForSize(int width, int height) {
        int resolution = DisplayResolution.indexOf(width, height);
        for (int quality = 1; quality < QUALITY_RESOLUTION.length; quality++) {
            if (QUALITY_RESOLUTION[quality] == resolution) {
                return quality;
            }
        }
        return 0;
    }

    public static int limitQuality(int quality, int limit) {
        return resolutionOf(quality) > resolutionOf(limit) ? limit : quality;
    }

    public static int getDefaultCodec(boolean multiMode) {
        return 1;
    }

    public static int getDefaultEncodeResolution(Context context, boolean multiMode) {
        return multiMode ? 3 : 4;
    }

    public static int getDefaultDecodeResolution(boolean multiMode) {
        return multiMode ? 4 : 6;
    }

    public static boolean isHwEncoderSupported() {
        return hwEncoderSupported;
    }

    public static boolean isHwDecoderSupported() {
        return hwDecoderSupported;
    }

    public static boolean isHwEncoderEnabled() {
        return hwEncoderEnabled;
    }

    public static void setHwEncoderEnabled(boolean enabled) {
        hwEncoderEnabled = enabled;
    }

    public static boolean isHwDecoderEnabled() {
        return hwDecoderEnabled;
    }

    public static void setHwDecoderEnabled(boolean enabled) {
        hwDecoderEnabled = enabled;
    }

    public static boolean isHwEncoderForced() {
        return hwEncoderForced;
    }

    public static void setHwEncoderForced(boolean forced) {
        hwEncoderForced = forced;
    }

    public static boolean isHwDecoderForced() {
        return hwDecoderForced;
    }

    public static void setHwDecoderForced(boolean forced) {
        hwDecoderForced = forced;
    }
}
