// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the camera
// recorder, with no camera, microphone or encoder behind it. It keeps its settings, reports ready on resume, counts
// sections and their durations (see SectionRecorder), writes the output file on concatSections, keeps drafts in
// PLDraftBox, and hands out a blank frame of the encoding size on captureFrame.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder extends SectionRecorder {
    Context context;
    PLCameraSetting cameraSetting;
    PLVideoEncodeSetting videoEncodeSetting;
    private PLFaceBeautySetting faceBeautySetting;
    private PLFocusListener focusListener;
    private PLVideoFilterListener videoFilterListener;
    private PLCameraPreviewListener cameraPreviewListener;
    private String musicFile;
    private int musicPosition;
    private float zoom = 1f;
    private boolean flashEnabled;

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.context = preview.getContext();
        this.cameraSetting = cameraSetting;
        this.videoEncodeSetting = videoEncodeSetting;
        this.faceBeautySetting = faceBeautySetting;
        this.recordSetting = recordSetting;
        prepared = true;
    }

    public boolean recoverFromDraft(GLSurfaceView preview, PLDraft draft) {
        if (!draft.sectionFilesExist()) {
            return false;
        }
        prepare(preview, draft.getCameraSetting(), null, draft.getVideoEncodeSetting(), null,
                draft.getFaceBeautySetting(), draft.getRecordSetting());
        sectionDurations = new ArrayList<>(draft.sectionDurations);
        sectionFiles = new ArrayList<>(draft.sectionFiles);
        return true;
    }

    public boolean saveToDraftBox(String tag) {
        return context != null && PLDraftBox.getInstance(context).save(new PLDraft(tag, cameraSetting, faceBeautySetting,
                recordSetting, videoEncodeSetting, sectionDurations, sectionFiles));
    }

    public void setFocusListener(PLFocusListener listener) {
        this.focusListener = listener;
    }

    /**
     * Kept but never called, because no frames pass through this stub. Qiniu's recorder hands each
     * camera preview frame to this listener.
     */
    public void setVideoFilterListener(PLVideoFilterListener listener) {
        this.videoFilterListener = listener;
    }

    public void setCameraPreviewListener(PLCameraPreviewListener listener) {
        this.cameraPreviewListener = listener;
    }

    public void concatSections(PLVideoSaveListener listener) {
        save(null, recordSetting.videoFilepath, listener,
                videoEncodeSetting.getVideoEncodingWidth(), videoEncodeSetting.getVideoEncodingHeight());
    }

    public void switchCamera() {
        cameraSetting.setCameraId(cameraSetting.getCameraId() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
    }

    public boolean setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
        return true;
    }

    // No camera, so no zoom levels to offer.
    public List<Float> getZooms() {
        return null;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * With no camera, focus is reported as started and finished, both successful, in one
     * main-thread post. The indicator size and tap point are ignored. Qiniu's recorder reports the
     * end only once the camera has focused.
     */
    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        SaveTask.MAIN.post(() -> {
            if (focusListener != null) {
                focusListener.onManualFocusStart(true);
                focusListener.onManualFocusStop(true);
            }
        });
    }

    public void setMusicFile(String path) {
        this.musicFile = path;
    }

    public void setMusicPosition(int positionMs) {
        this.musicPosition = positionMs;
    }

    public int getMusicPosition() {
        return musicPosition + (int) totalDuration();
    }

    public void setRecordSpeed(double speed) {
        this.speed = speed;
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        int width = videoEncodeSetting.getVideoEncodingWidth();
        int height = videoEncodeSetting.getVideoEncodingHeight();
        new Thread(() -> listener.onFrameAvailable(
                new PLVideoFrame(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), 0))).start();
    }
}
