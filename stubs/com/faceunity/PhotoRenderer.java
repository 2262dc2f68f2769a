// Stand-in for FaceUnity's demo helper module (com.faceunity), which no registry serves: the GLSurfaceView renderer
// for a still photo. It loads the photo into a texture, hands it (and its RGBA bytes) to the listener on every frame
// and keeps rendering; it draws nothing to the screen itself. Where no GL thread drives it (none has created the
// surface once resumed: no display here) it draws on the main thread after resume and on each render request.
// It keeps the photo in each texture it loaded, which BitmapUtil.glReadBitmap hands back (frames pass through).
package com.faceunity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PhotoRenderer implements GLSurfaceView.Renderer {
    // flips the photo's rows (top first) into GL's order (bottom first)
    public static final float[] imgDataMatrix = {1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};
    public static final float[] ROTATE_90 = new float[16];

    static {
        Matrix.setRotateM(ROTATE_90, 0, 90, 0, 0, 1);
    }

    // texture -> the photo loaded into it
    public static final Map<Integer, Bitmap> PHOTOS = new ConcurrentHashMap<>();

    private final String photoPath;
    private final GLSurfaceView glSurfaceView;
    private final OnRendererStatusListener listener;
    private byte[] photoBytes;
    private int photoTexture;
    private int photoWidth;
    private int photoHeight;
    private volatile boolean glThread;
    private final Runnable drawOnMain = this::drawOnMain;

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
        glSurfaceView.post(drawOnMain);
    }

    public void onPause() {
        glSurfaceView.removeCallbacks(drawOnMain);
        glSurfaceView.queueEvent(() -> {
            if (photoTexture != 0) {
                PHOTOS.remove(photoTexture);
                GLES20.glDeleteTextures(1, new int[]{photoTexture}, 0);
                photoTexture = 0;
            }
            listener.onSurfaceDestroy();
        });
        glSurfaceView.onPause();
    }

    private void drawOnMain() {
        if (glThread) {
            return;
        }
        if (photoTexture == 0) {
            createSurface(null, null);
            onSurfaceChanged(null, glSurfaceView.getWidth(), glSurfaceView.getHeight());
        }
        onDrawFrame(null);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glThread = true;
        createSurface(gl, config);
    }

    private void createSurface(GL10 gl, EGLConfig config) {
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
        PHOTOS.put(photoTexture, photo);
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
            if (glThread) {
                glSurfaceView.requestRender();
            } else {
                glSurfaceView.postDelayed(drawOnMain, 16);
            }
        }
    }
}
