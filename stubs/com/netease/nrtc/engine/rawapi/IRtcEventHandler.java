// Stand-in for NetEase NRTC, which no registry serves: the engine's callbacks to the app, each a no-op by default
// (the frame filters let every frame through).
package com.netease.nrtc.engine.rawapi;

import com.netease.nrtc.sdk.audio.AudioFrame;
import com.netease.nrtc.sdk.common.VideoFrame;
import com.netease.nrtc.sdk.common.statistics.NetStats;
import com.netease.nrtc.sdk.common.statistics.RtcStats;
import com.netease.nrtc.sdk.common.statistics.SessionStats;

import java.util.Set;

public interface IRtcEventHandler {
    default void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) { }

    default void onLeaveChannel(SessionStats stats) { }

    default void onSessionStats(SessionStats stats) { }

    default void onCallEstablished() { }

    default void onUserJoined(long uid) { }

    default void onUserLeave(long uid, RtcStats stats, int reason) { }

    default void onDisconnectServer(int code) { }

    default void onProtocolIncompatible(int version) { }

    default void onNetworkQuality(long uid, int quality, NetStats stats) { }

    default void onConnectionTypeChanged(int type) { }

    default void onLiveEvent(int event) { }

    default void onDeviceEvent(int event, String desc) { }

    default void onAudioDeviceChanged(int device, Set<Integer> devices, boolean hasBluetooth) { }

    default void onReportSpeaker(int count, long[] uids, int[] volumes, int totalVolume) { }

    default void onLowStorageSpaceWarning(long availableSize) { }

    default void onVideoCapturerStarted(boolean success) { }

    default void onVideoCapturerStopped() { }

    default void onVideoFrameResolutionChanged(long uid, int width, int height, int rotation) { }

    default void onVideoFpsReported(long uid, int fps) { }

    default void onFirstVideoFrameAvailable(long uid) { }

    default void onFirstVideoFrameRendered(long uid) { }

    default void onTakeSnapshotResult(long uid, boolean success, String file) { }

    default void onAVRecordingCompletion(long uid, String file) { }

    default void onAudioRecordingCompletion(String file) { }

    default void onAudioMixingEvent(int event) { }

    default void onAudioMixingProgressUpdated(long current, long duration) { }

    default void onAudioEffectPreload(int effectId, int result) { }

    default void onAudioEffectPlayEvent(int effectId, int event) { }

    default boolean onAudioFrameFilter(AudioFrame frame) {
        return true;
    }

    default boolean onVideoFrameFilter(VideoFrame frame, boolean maybeDualInput) {
        return true;
    }
}
