// Stand-in for FaceUnity's demo helper module (com.faceunity), which no registry serves: the GLSurfaceView renderer
// for a still photo. It loads the photo into a texture, hands it (and its RGBA bytes) to the listener on every frame
// and keeps rendering; it draws nothing to the screen itself.
package com.faceunity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PhotoRenderer implements GLSurfaceView.Renderer {
    // flips the photo's rows (top first) into GL's order (bottom first)
    public static final float[] imgDataMatrix = {1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};
    public static final float[] ROTATE_90 = new float[16];

    static {
        Matrix.setRotateM(ROTATE_90, 0, 90, 0, 0, 1);
    }

    private final String photoPath;
    private final GLSurfaceView glSurfaceView;
    private final OnRendererStatusListener listener;
    private byte[] photoBytes;
    private int photoTexture;
    private int photoWidth;
    private int photoHeight;

    public interface OnRendererStatusListener {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        int onDrawFrame(byte[] photoBytes, int photoTextureId, int photoWidth, int photoHeight);

        void onSurfaceDestroy();
    }

    public PhotoRenderer(String photoPath, GLSurfaceView glSurfaceView, OnRendererStatusListener listener) {
        this.photoPath = photoPath;
        this.glSurfaceView = glSurfaceView;
        this.listener = listener;
    }

    public void onResume() {
        glSurfaceView.onResume();
    }

    public void onPause() {
        glSurfaceView.queueEvent(() -> {
            if (photoTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{photoTexture}, 0);
                photoTexture = 0;
            }
            listener.onSurfaceDestroy();
        });
        glSurfaceView.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        listener.onSurfaceCreated(gl, config);
        Bitmap photo = BitmapFactory.decodeFile(photoPath);
        if (photo == null) {
            return;
        }
        photoWidth = photo.getWidth();
        photoHeight = photo.getHeight();
        ByteBuffer pixels = ByteBuffer.allocate(photo.getByteCount());
        photo.copyPixelsToBuffer(pixels);
        photoBytes = pixels.array();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        photoTexture = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, photoTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, photo, 0);
        photo.recycle();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        listener.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (photoTexture != 0) {
            listener.onDrawFrame(photoBytes, photoTexture, photoWidth, photoHeight);
            glSurfaceView.requestRender();
        }
    }
}
