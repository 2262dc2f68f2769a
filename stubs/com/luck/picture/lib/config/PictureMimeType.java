// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this shape: the
// media kinds (1 image, 2 video, 3 audio) and the mime types of local files.
package com.luck.picture.lib.config;

import java.io.File;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    public static String createImageType(String path) {
        return typeOf(path, "image/", "image/jpeg");
    }

    public static String createVideoType(String path) {
        return typeOf(path, "video/", "video/mp4");
    }

    private static String typeOf(String path, String prefix, String fallback) {
        if (path == null) {
            return fallback;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? fallback : prefix + name.substring(dot + 1).toLowerCase();
    }
}
