// Stand-in for FaceUnity's demo helper module (com.faceunity), which no registry serves: reads a texture back into a
// Bitmap on the GL thread (through a framebuffer; the texture is read as it is, without the matrices applied).
package com.faceunity.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

public class BitmapUtil {

    public interface OnReadBitmapListener {
        void onReadBitmapListener(Bitmap bitmap);
    }

    public static void glReadBitmap(int texId, float[] texMatrix, float[] mvpMatrix, int texWidth, int texHeight,
                                    OnReadBitmapListener listener) {
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texId, 0);
        ByteBuffer pixels = ByteBuffer.allocateDirect(texWidth * texHeight * 4);
        GLES20.glReadPixels(0, 0, texWidth, texHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, framebuffers, 0);
        Bitmap bitmap = Bitmap.createBitmap(texWidth, texHeight, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        listener.onReadBitmapListener(bitmap);
    }
}
