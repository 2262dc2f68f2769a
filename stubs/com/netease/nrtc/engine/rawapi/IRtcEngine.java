// Stand-in for NetEase NRTC, which no registry serves: the RTC engine API (RtcEngineImpl implements it).
package com.netease.nrtc.engine.rawapi;

import android.opengl.EGLContext;

import com.netease.nrtc.sdk.video.IVideoCapturer;
import com.netease.nrtc.video.render.IVideoRender;

public abstract class IRtcEngine {
    public static int versionCode() {
        return 4061;
    }

    public abstract int disableVideo();

    public abstract int dispose();

    public abstract int enableVideo();

    public abstract RtcParameters getParameters(RtcParameters inquiries);

    public abstract int getRole();

    public abstract boolean isMicrophoneMute();

    public abstract boolean isSpeakerphoneOn();

    public abstract int joinChannel(RtcConfig config, long timeout);

    public abstract int leaveChannel();

    public abstract boolean localAudioStreamMuted();

    public abstract boolean localVideoStreamMuted();

    public abstract int muteLocalAudioStream(boolean mute);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteRemoteAudioStream(long userId, boolean mute);

    public abstract int muteRemoteVideoStream(long userId, boolean mute);

    public abstract int pauseAudioMixing();

    public abstract int playAudioEffect(int effectId, int loopCount, boolean sendToRemote, float effectVolume);

    public abstract void preloadAudioEffect(int effectId, String path);

    public abstract int pushExternalAudioData(byte[] data, int samples, int sampleRate, int channels,
                                              int timestamp, boolean playbackEnabled);

    public abstract int pushExternalAudioMixingStream(byte[] data, int sampleRate,
                                                      int samplesPerChannel, int timestamp);

    public abstract boolean remoteAudioStreamMuted(long userId);

    public abstract boolean remoteVideoStreamMuted(long userId);

    public abstract int resumeAudioMixing();

    public abstract int seekAudioMixing(long pos);

    public abstract void selectAudioDevice(int device);

    public abstract void setAsMainArea(long peerId, IRtcRoomServerHandler roomServerHandler);

    public abstract int setAudioMixingPlaybackVolume(float volume);

    public abstract int setAudioMixingSendVolume(float volume);

    public abstract int setChannelProfile(int profile);

    public abstract int setExternalAudioMixingStream(boolean enabled, boolean local, boolean remote);

    public abstract int setExternalAudioSource(boolean enabled);

    public abstract int setMicrophoneMute(boolean mute);

    public abstract void setParameters(RtcParameters parameters);

    public abstract int setPlayCapturedAudioVolume(float volume);

    public abstract int setRole(int role);

    public abstract int setSpeakerphoneOn(boolean speakerOn);

    public abstract int setVideoQualityStrategy(int strategy);

    public abstract int setupLocalVideoRenderer(IVideoRender renderer, int scalingType, boolean mirror);

    public abstract int setupRemoteVideoRenderer(IVideoRender renderer, long peerId, int scalingType, boolean mirror);

    public abstract int setupVideoCapturer(IVideoCapturer videoCapturer);

    public abstract int startAVRecording(long uid);

    public abstract int startAudioMixing(String filePath, boolean loop, boolean replace, int cycle, float volume);

    public abstract int startAudioRecording();

    public abstract int startAudioRecording(int recordingType);

    public abstract int startPlayCapturedAudio();

    public abstract int startVideoPreview();

    public abstract int stopAVRecording(long uid);

    public abstract int stopAudioMixing();

    public abstract int stopAudioRecording();

    public abstract int stopPlayAudioEffect(int effectId);

    public abstract int stopPlayCapturedAudio();

    public abstract int stopVideoPreview();

    public abstract int takeSnapshot(long uid);

    public abstract int updateSharedEGLContext(EGLContext eglContext);

    public abstract int updateSharedEGLContext(javax.microedition.khronos.egl.EGLContext eglContext);
}
