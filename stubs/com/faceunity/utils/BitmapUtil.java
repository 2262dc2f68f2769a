// Stand-in for FaceUnity's demo helper module (com.faceunity), which no registry serves: reads a texture back into a
// Bitmap. The renderers pass frames through unchanged, so the texture holds the photo PhotoRenderer loaded into it,
// which it hands back as it is.
package com.faceunity.utils;

import android.graphics.Bitmap;

import com.faceunity.PhotoRenderer;

public class BitmapUtil {

    public interface OnReadBitmapListener {
        void onReadBitmapListener(Bitmap bitmap);
    }

    public static void glReadBitmap(int texId, float[] texMatrix, float[] mvpMatrix, int texWidth, int texHeight,
                                    OnReadBitmapListener listener) {
        listener.onReadBitmapListener(PhotoRenderer.PHOTOS.get(texId));
    }
}
