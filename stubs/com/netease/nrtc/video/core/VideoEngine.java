// Stand-in for NetEase NRTC, which no registry serves: the native video engine: it keeps its channels, sizes and
// switches, takes every call and reports success; no camera, codec or view is used.
package com.netease.nrtc.video.core;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.EGLContext;

import com.netease.nrtc.engine.impl.RtcEngineSink;
import com.netease.nrtc.sdk.video.IVideoCapturer;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class VideoEngine {
    private final VideoEngineObserver observer;
    private final Map<String, Object> params = Collections.synchronizedMap(new HashMap<>());
    private final Map<Long, IVideoRender> renderers = new ConcurrentHashMap<>();
    private final Set<Long> channels = ConcurrentHashMap.newKeySet();
    private final Set<Long> receiving = ConcurrentHashMap.newKeySet();
    private final Set<Long> rendering = ConcurrentHashMap.newKeySet();
    private volatile VideoSize captureSize = new VideoSize();
    private volatile VideoSize encodeSize = new VideoSize();
    private volatile boolean sending;
    private volatile boolean capturing;
    private volatile boolean frameFilterEnabled;
    private volatile int frameFilterFormat;
    private volatile boolean previewMirror;
    private volatile boolean transportMirror;
    private IVideoCapturer capturer;

    public VideoEngine(Context context, RtcEngineSink sink, VideoEngineObserver observer) {
        this.observer = observer;
    }

    public int create() {
        return 0;
    }

    public void dispose() {
        stopCapture();
        sending = false;
        channels.clear();
        receiving.clear();
        rendering.clear();
        renderers.clear();
    }

    public void setLocalUid(long uid) {
        params.put("localUid", uid);
    }

    public void setSendVersion(long uid, int version) {
        params.put("sendVersion/" + uid, version);
    }

    public void setRemoteVersion(long uid, int version) {
        params.put("remoteVersion/" + uid, version);
    }

    public void setCropRatio(int ratio) {
        params.put("cropRatio", ratio);
    }

    public void setRotateInRendering(boolean rotate) {
        params.put("rotateInRendering", rotate);
    }

    public void setDeviceRotation(int degrees) {
        params.put("deviceRotation", degrees);
    }

    public void setCaptureOrientation(int degrees) {
        params.put("captureOrientation", degrees);
    }

    public void resetCodec(boolean encoder) {
        params.put(encoder ? "encoderReset" : "decoderReset", System.currentTimeMillis());
    }

    public void updateBitrate(int bitrate, int scale, float resolutionScale) {
        params.put("bitrate", bitrate);
    }

    public void dropFrame(int type, int ms) {
        params.put("dropFrame", type + "/" + ms);
    }

    public boolean updateSharedEglContext(EGLContext eglContext) {
        params.put("eglContext", eglContext);
        return true;
    }

    public boolean updateSharedEgl10Context(javax.microedition.khronos.egl.EGLContext eglContext) {
        params.put("egl10Context", eglContext);
        return true;
    }

    public void createChannel(long uid, int codec, boolean sendFlag, boolean highProfile) {
        channels.add(uid);
        params.put("codec/" + uid, codec);
    }

    public void deleteChannel(long uid) {
        channels.remove(uid);
        receiving.remove(uid);
        rendering.remove(uid);
    }

    public void setEncodeFormat(int width, int height, int frameRate) {
        encodeSize = new VideoSize(width, height, frameRate);
    }

    public VideoSize getEncodeSize() {
        return encodeSize;
    }

    public VideoSize getCaptureSize() {
        return captureSize;
    }

    public VideoSize getSendSize() {
        return sending ? encodeSize : new VideoSize();
    }

    public void startSend() {
        sending = true;
    }

    public void stopSend() {
        sending = false;
    }

    public boolean isSending() {
        return sending;
    }

    public void requestKeyFrame() {
    }

    public boolean startAVSync(long peerId, long inSize) {
        return true;
    }

    public void startReceive(long uid) {
        receiving.add(uid);
    }

    public void stopReceive(long uid) {
        receiving.remove(uid);
    }

    public boolean isReceiving(long uid) {
        return receiving.contains(uid);
    }

    public VideoRecvStats getRecvStats(long uid) {
        return receiving.contains(uid) ? new VideoRecvStats() : null;
    }

    public void onVideoReceived(long time, int length, byte[] data, int uid, boolean keyFrame) {
    }

    public void startRender(long uid) {
        rendering.add(uid);
    }

    public void stopRender(long uid) {
        rendering.remove(uid);
    }

    public boolean setupLocalRenderer(IVideoRender renderer, int scalingType, boolean mirror) {
        return setupRemoteRenderer(renderer, 0L, scalingType, mirror);
    }

    public boolean setupRemoteRenderer(IVideoRender renderer, long uid, int scalingType, boolean mirror) {
        if (renderer == null) {
            renderers.remove(uid);
        } else {
            renderers.put(uid, renderer);
        }
        return true;
    }

    public int setupCapturer(IVideoCapturer capturer) {
        this.capturer = capturer;
        return 0;
    }

    public boolean hasExternalCapturer() {
        return capturer != null;
    }

    public int getCaptureDeviceCount() {
        return Camera.getNumberOfCameras();
    }

    public void startPreview(int width, int height, int frameRate) {
        captureSize = new VideoSize(width, height, frameRate);
        capturing = true;
        observer.onVideoCapturerStarted(true);
    }

    public void stopCapture() {
        if (capturing) {
            capturing = false;
            captureSize = new VideoSize();
            observer.onVideoCapturerStopped();
        }
    }

    public boolean isCapturing() {
        return capturing;
    }

    public boolean takeSnapshot(long uid) {
        observer.onSnapshot(uid, false, null);
        return true;
    }

    public boolean isHardwareEncoding() {
        return VideoCapability.isHwEncoderSupported() && VideoCapability.isHwEncoderEnabled();
    }

    public boolean isHardwareDecoding(long uid) {
        return VideoCapability.isHwDecoderSupported() && VideoCapability.isHwDecoderEnabled();
    }

    public boolean isFrameFilterEnabled() {
        return frameFilterEnabled;
    }

    public void setFrameFilterEnabled(boolean enabled) {
        frameFilterEnabled = enabled;
    }

    public int getFrameFilterFormat() {
        return frameFilterFormat;
    }

    public void setFrameFilterFormat(int format) {
        frameFilterFormat = format;
    }

    public boolean isPreviewMirror() {
        return previewMirror;
    }

    public void setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
    }

    public boolean isTransportMirror() {
        return transportMirror;
    }

    public void setTransportMirror(boolean mirror) {
        transportMirror = mirror;
    }
}
