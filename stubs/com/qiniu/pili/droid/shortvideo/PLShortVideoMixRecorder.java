// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the side-by-side
// ("duet") recorder. It records like PLShortVideoRecorder (no camera) and save writes the mixed output file, a copy
// of the sample video, at the mix setting's path.
package com.qiniu.pili.droid.shortvideo;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class PLShortVideoMixRecorder extends PLShortVideoRecorder {
    private PLVideoMixSetting mixSetting;
    private boolean microphoneMuted;
    private boolean sampleVideoMuted;

    public PLShortVideoMixRecorder(Activity activity) {
        this.context = activity;
    }

    public void prepare(GLSurfaceView cameraPreview, GLSurfaceView samplePreview, PLVideoMixSetting mixSetting,
                        PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.mixSetting = mixSetting;
        prepare(cameraPreview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting,
                faceBeautySetting, recordSetting);
    }

    public void muteMicrophone(boolean mute) {
        this.microphoneMuted = mute;
    }

    public void muteSampleVideo(boolean mute) {
        this.sampleVideoMuted = mute;
    }

    public void save(PLVideoSaveListener listener) {
        save(mixSetting.sampleVideoPath, mixSetting.mixedVideoPath, listener,
                videoEncodeSetting.getVideoEncodingWidth(), videoEncodeSetting.getVideoEncodingHeight());
    }
}
