// Stand-in for NetEase NRTC, which no registry serves: the session statistics service: it times the join, counts
// traffic, times each user's stay and reports the end of the session; nothing is uploaded.
package com.netease.nrtc.monitor;

import android.os.SystemClock;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.callback.UidVisitor;
import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;
import com.netease.nrtc.monitor.statistics.ConnectionStatistics;
import com.netease.nrtc.monitor.statistics.SessionStatistics;
import com.netease.nrtc.sdk.common.statistics.RtcStats;
import com.netease.nrtc.sdk.common.statistics.SessionStats;
import com.netease.nrtc.stats.AVSyncStat;
import com.netease.nrtc.stats.AudioRxInfo;
import com.netease.nrtc.video.core.VideoRecvStats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatsMonitor {
    public interface Provider {
        int fillActiveSpeakers(long[] ids);

        AudioRxInfo getAudioRxInfo(long from);

        void forEachUser(UidVisitor visitor, boolean exceptMy);

        void fillConnectionInfo(ConnectionStatistics.Builder connInfo);

        void fillStatistics(SessionStatistics.Builder stats);

        void onSessionStats(SessionStats sessionStats);

        boolean isJoined();

        AVSyncStat getAVSyncStat(long from);

        VideoRecvStats getVideoRecvStats(long uid);
    }

    public static class ConnectTimer {
        private long start;
        private long connected;
        private long timeout;

        public void markStart(long timeout) {
            start = SystemClock.elapsedRealtime();
            this.timeout = timeout;
        }

        public void markConnected() {
            connected = SystemClock.elapsedRealtime();
        }

        public int getSignalElapsed() {
            return (int) (connected - start);
        }

        public int getConnectElapsed() {
            return (int) (SystemClock.elapsedRealtime() - connected);
        }

        public int getTotalElapsed() {
            return (int) (SystemClock.elapsedRealtime() - start);
        }
    }

    public static class TrafficCounter {
        private long sentVideoBytes;
        private long receivedVideoFrames;
        private long receivedAudioSignals;
        private long sentAudioSignals;

        public void addSentVideo(int length) {
            sentVideoBytes += length;
        }

        public void addReceivedVideo(long time, int uid) {
            receivedVideoFrames++;
        }

        public void onAudioSignalReceived(long in, long value) {
            receivedAudioSignals++;
        }

        public void onAudioSignalSent(int value) {
            sentAudioSignals++;
        }
    }

    private final Provider provider;
    private final ConnectTimer connectTimer = new ConnectTimer();
    private final TrafficCounter trafficCounter = new TrafficCounter();
    private final Map<Long, Long> joinTimes = new ConcurrentHashMap<>();
    private volatile boolean running;

    public StatsMonitor(String appKey, String serverUrl, Provider provider) {
        this.provider = provider;
    }

    public void prepare() {
        joinTimes.clear();
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public ConnectTimer getConnectTimer() {
        return connectTimer;
    }

    public TrafficCounter getTrafficCounter() {
        return trafficCounter;
    }

    public void onLoginTimeout() {
        Trace.warn("StatsMonitor", "login timeout after " + connectTimer.timeout + " ms");
    }

    public void onSelfJoined(long uid) {
        joinTimes.put(uid, SystemClock.elapsedRealtime());
    }

    public void onUserJoined(long uid) {
        joinTimes.put(uid, SystemClock.elapsedRealtime());
    }

    public void onUserAudioRemoved(long uid) {
    }

    public RtcStats onUserLeft(long uid) {
        RtcStats stats = new RtcStats();
        stats.uid = uid;
        Long joined = joinTimes.remove(uid);
        stats.duration = joined == null ? -1L : (SystemClock.elapsedRealtime() - joined) / 1000L;
        return stats;
    }

    public VoiceRxStatistics getVoiceRxStatistics() {
        return new VoiceRxStatistics();
    }

    public void onLogoutFinished() {
        SessionStats stats = new SessionStats();
        stats.sessionState = 1;
        provider.onSessionStats(stats);
    }
}
