/*
 * Drives one real-time call session on top of three native-backed engines: NEMediaEngine for
 * signalling and transport, VoiceEngine for audio and VideoEngine for video. The app calls
 * joinChannel, setParameters and the mute, render and recording methods. These are guarded by a
 * status counter that moves from 1 to 2 to 3 on join and from 3 to 4 to 1 on leave, and most
 * network callbacks do nothing unless it reads 3. Media engine callbacks arrive through the
 * NEMediaEngineSink methods, which mostly hand the work to a worker thread; the handle methods
 * then update remoteUsers, open or close per-user audio and video channels, and post results to
 * the app's IRtcEventHandler on the main looper through EventTask. A StatsMonitor, absent in
 * private deployment, pulls session figures through engineSink, and dispose tears everything down
 * after leaving any active channel.
 */
package com.netease.nrtc.engine.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.netease.nrtc.base.ApiLevel;
import com.netease.nrtc.base.BitrateRange;
import com.netease.nrtc.base.Checks;
import com.netease.nrtc.base.LibraryLoader;
import com.netease.nrtc.base.PermissionUtils;
import com.netease.nrtc.base.StringUtils;
import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.annotation.Privilege;
import com.netease.nrtc.base.callback.UidVisitor;
import com.netease.nrtc.base.thread.Dispatcher;
import com.netease.nrtc.compat.CompatConfig;
import com.netease.nrtc.compat.CompatKeys;
import com.netease.nrtc.engine.rawapi.IRtcEngine;
import com.netease.nrtc.engine.rawapi.IRtcEventHandler;
import com.netease.nrtc.engine.rawapi.IRtcRoomServerHandler;
import com.netease.nrtc.engine.rawapi.RtcAgcConfig;
import com.netease.nrtc.engine.rawapi.RtcAgcMode;
import com.netease.nrtc.engine.rawapi.RtcAudioCodec;
import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.engine.rawapi.RtcLiveCompositingLayout;
import com.netease.nrtc.engine.rawapi.RtcParameters;
import com.netease.nrtc.engine.rawapi.RtcServerAddresses;
import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;
import com.netease.nrtc.internal.ClientSocks5Info;
import com.netease.nrtc.internal.ConnectInfo;
import com.netease.nrtc.internal.LoginResInfo;
import com.netease.nrtc.internal.NEMediaEngine;
import com.netease.nrtc.internal.NEMediaEngineConfig;
import com.netease.nrtc.internal.NEMediaEngineSink;
import com.netease.nrtc.internal.NetTypes;
import com.netease.nrtc.internal.PeopleJoinInfo;
import com.netease.nrtc.internal.SessionInfo;
import com.netease.nrtc.monitor.FeatureStats;
import com.netease.nrtc.monitor.MonitorService;
import com.netease.nrtc.monitor.StatsMonitor;
import com.netease.nrtc.monitor.statistics.ConnectionStatistics;
import com.netease.nrtc.monitor.statistics.SessionStatistics;
import com.netease.nrtc.rec.Recorder;
import com.netease.nrtc.rec.callback.AVRecordingListener;
import com.netease.nrtc.rec.callback.AudioRecordingListener;
import com.netease.nrtc.reporter.call.CallReport;
import com.netease.nrtc.reporter.crash.CrashHandler;
import com.netease.nrtc.reporter.dump.AudioDumpReporter;
import com.netease.nrtc.sdk.audio.AudioFrame;
import com.netease.nrtc.sdk.common.VideoFrame;
import com.netease.nrtc.sdk.common.statistics.NetStats;
import com.netease.nrtc.sdk.common.statistics.RtcStats;
import com.netease.nrtc.sdk.common.statistics.SessionStats;
import com.netease.nrtc.sdk.video.IVideoCapturer;
import com.netease.nrtc.stats.AVSyncStat;
import com.netease.nrtc.stats.AudioConfigStats;
import com.netease.nrtc.stats.AudioRxInfo;
import com.netease.nrtc.stats.AudioStats;
import com.netease.nrtc.stats.NetStatInfo;
import com.netease.nrtc.stats.RemoteClientStats;
import com.netease.nrtc.stats.VideoJitterStats;
import com.netease.nrtc.utility.ConfigChecker;
import com.netease.nrtc.utility.CrashCatchPrefs;
import com.netease.nrtc.utility.DebugEnv;
import com.netease.nrtc.utility.NativeVersion;
import com.netease.nrtc.utility.OrientationDetector;
import com.netease.nrtc.utility.ServerUtils;
import com.netease.nrtc.utility.WorkerPool;
import com.netease.nrtc.utility.log.LogManager;
import com.netease.nrtc.utility.net.NetworkChangeMonitor;
import com.netease.nrtc.utility.net.NetworkInfoUtils;
import com.netease.nrtc.utility.network.BandwidthManager;
import com.netease.nrtc.utility.orientation.RotationUtils;
import com.netease.nrtc.video.core.DisplayResolution;
import com.netease.nrtc.video.core.VideoCapability;
import com.netease.nrtc.video.core.VideoEngine;
import com.netease.nrtc.video.core.VideoEngineObserver;
import com.netease.nrtc.video.core.VideoRecvStats;
import com.netease.nrtc.video.core.VideoResolutions;
import com.netease.nrtc.video.core.VideoSize;
import com.netease.nrtc.video.render.IVideoRender;
import com.netease.nrtc.voice.AudioMixing;
import com.netease.nrtc.voice.VoiceEngine;
import com.netease.nrtc.voice.VoiceEngineObserver;
import com.netease.nrtc.voice.config.AudioSettings;
import com.netease.nrtc.voice.device.AudioDeviceParameters;
import com.netease.nrtc.voice.device.route.AudioDeviceManager;
import com.netease.nrtc.voice.effect.AudioEffectLoader;
import com.netease.nrtc.voice.frame.WrappedNativeAudioFrame;
import com.netease.nrtc.voice.params.AudioSendConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the public engine API, this class is the sink for every collaborator it creates: the
 * native media engine, the voice and video engines, the recorder, the bandwidth and network
 * monitors and the audio device manager all call back into the methods below, often on their own
 * threads.
 */
public class RtcEngineImpl extends IRtcEngine implements RtcEngineSink,
        NEMediaEngineSink, AVRecordingListener, AudioRecordingListener, BandwidthManager.Listener,
        NetworkChangeMonitor.Listener, VideoEngineObserver, VoiceEngineObserver, AudioDeviceManager.Listener {

    private static final String TAG = "RtcEngineImpl";

    /**
     * 媒体引擎
     */
    private VoiceEngine audioEngine;
    private VideoEngine videoEngine;
    private NEMediaEngine mediaEngine;
    /**
     * Local recorder from RecorderFactory; dispose sets it to null, which is why the recording
     * methods test it for null.
     */
    private Recorder recorder;
    /**
     * Becomes true once recorder.prepare succeeds; after that, prepareRecordingFile returns true
     * at once and does not create another directory.
     */
    private boolean recording;

    /**
     * 房间信息
     */
    private String logDir;

    /**
     * Config of the current or last join, stored by applyConfig. It is null until the first
     * joinChannel, hence the null checks in reportCallStats, stopRemoteRendering,
     * onConnectionTypeChanged and dispose.
     */
    private RtcConfig rtcConfig;

    /**
     * Final but possibly null: the constructor leaves it null in private deployment, so every use
     * below tests it first.
     */
    private final StatsMonitor statsMonitor; // 统计上报
    private LogManager logManager; // 日志管理
    /**
     * App callback target. dispose sets it to null, but EventTask copies the reference when a task
     * is built, so tasks queued earlier still reach the old handler.
     */
    private IRtcEventHandler eventHandler;
    private AudioEffectLoader audioEffectLoader;
    /**
     * Chooses the audio route; started in handleConnected and stopped in leaveChannel and dispose.
     */
    private AudioDeviceManager audioDeviceSelector;
    /**
     * Feeds device orientation to updateOrientation. enableVideo enables it unless a fixed
     * rotation was set; disableVideo and dispose disable it.
     */
    private OrientationDetector orientationHelper;
    /**
     * Every app event and the mode-switch timer are posted to this main-looper handler.
     */
    private Handler mainHandler; // 主线程处理

    /**
     * 连接状态
     */
    private AtomicInteger status = new AtomicInteger(1);
    /**
     * True from the first accepted handleConnected of a join until leaveChannel. While it is
     * false, user joins are parked in pendingJoinedUsers, and received video, audio signal
     * callbacks, forced IDR requests and external audio pushes are ignored.
     */
    private AtomicBoolean joined = new AtomicBoolean(false);
    /**
     * Holds whether the initial login call was accepted by the media engine. handleLoginResult
     * consumes it with compareAndSet, so only one result counts as the answer to the join.
     */
    private AtomicBoolean loginPending = new AtomicBoolean(false);
    /**
     * Holds whether a relogin call was accepted; handleLoginResult consumes it the same way as
     * loginPending.
     */
    private AtomicBoolean reconnecting = new AtomicBoolean(false);
    /**
     * Relogin attempts since the last successful login. It is reset on login code 200 and on
     * leave, and compared with 2 to stop retrying.
     */
    private AtomicInteger reloginCount = new AtomicInteger(0);
    /**
     * Set when tryRelogin is asked while a login and a relogin are both outstanding; a later login
     * result with code 101 then starts the deferred relogin.
     */
    private AtomicBoolean pendingRelogin = new AtomicBoolean(false);
    /**
     * Every peer known in the session, keyed by uid, plus the local user added by handleConnected,
     * which is why many loops skip rtcConfig.userId. It is a concurrent map because stats and
     * worker threads iterate it while joins and leaves change it.
     */
    private Map<Long, UserInfo> remoteUsers;
    /**
     * Users whose join info reported energy 0; kept in step with remoteUsers on join, leave and
     * session reset.
     */
    private Map<Long, UserInfo> lowEnergyUsers;
    private final String appKey;
    /**
     * Code of the latest login result. The code treats 200 as success and 101 as a login timeout,
     * and the value is also reported in the transport stats.
     */
    private int connectState;
    /**
     * Public address from the last login result that carried one; handlePublicIpChange compares
     * new addresses against it.
     */
    private String publicIp = "";
    /**
     * Read only when filling the transport stats.
     */
    private boolean peerToPeer = false;

    /**
     * Server recording options, set through parameters and sent to the media engine in
     * buildEngineConfig at login.
     */
    private boolean serverAudioRecord;
    private boolean serverVideoRecord;
    private boolean serverRecordSpeaker;
    private int serverRecordMode;
    /**
     * Audio recording type handed to the recorder before prepare. resetDefaults sets it to 4, and
     * startAudioRecording(int) can change it.
     */
    private int audioRecordingType;
    /**
     * Whether the proximity sensor is used; handleConnected enables the sensor only when video is
     * off.
     */
    private boolean audioCallProximity;
    /**
     * Video on or off. enableVideo and disableVideo change it, and while it is false
     * startVideoSend, preview and renderer setup refuse to work.
     */
    private boolean videoEnabled = false;
    /**
     * Passed to the video engine in applyConfig and whenever the parameter changes.
     */
    private boolean videoRotateInRendering;
    /**
     * Latest bitrate figures from handleBitrateRequest. They are written on the worker thread and
     * read by fillStatistics, hence volatile; videoBitrate keeps the unit the engine reports,
     * before the ×1000 applied for the video engine.
     */
    private volatile float videoBitrateRes;
    private volatile long videoBitrate;
    private volatile int videoBitrateLevel;
    /**
     * Passed to every createChannel call; applyCodecDefaults resets it to false at each join.
     */
    private boolean videoSendFlag;
    private int videoFrameRate;
    private int videoQuality;
    /**
     * Role in multi mode, where 1 means audience (see isAudience). Until the session runs, the
     * value is only stored; while running, setRole applies it.
     */
    private int userRole;
    private boolean multiMode;
    /**
     * setChannelProfile accepts 0, 1 and 2. With audioHighQuality set, profile 1 always selects
     * high-quality audio mode and profile 2 selects it only in multi mode. Profile 2 also enables
     * the voip/music switching driven by received audio signals, which is why the field is
     * volatile.
     */
    private volatile int channelProfile = 0;
    /**
     * Counts only together with multiMode; see isLiveMode.
     */
    private boolean liveMode;
    private String liveUrl;
    /**
     * Layout mode and extra info for live compositing, sent at login. When it is set, its mode
     * also picks the live-session feature value in joinChannel.
     */
    private RtcLiveCompositingLayout liveCompositingLayout;
    /**
     * Requested high-quality audio. handleConnected clears it for protocol versions below 24, and
     * handleLoginResult keeps it only if both the server and the audio engine support it.
     */
    private boolean audioHighQuality;
    /**
     * Local mute wishes, kept so that startVideoSend and startVoiceSend apply them when sending
     * starts.
     */
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean serverLiveRecord;
    private int videoCaptureOrientation;
    private int videoFixedCropRatio;
    private boolean videoFpsReported;
    /**
     * Maximum video bitrate in bits per second; -1, or any value not above 0, means no limit (see
     * applyMaxBitrate).
     */
    private int videoMaxBitrate;
    /**
     * Audio codec forced by parameter. -1 means none; any other value replaces the preferred codec
     * in handleConnected.
     */
    private int specialAudioCodec;
    /**
     * Holds the elapsedRealtime of the most recent received audio signal, stamped by
     * scheduleMusicModeCheck; the mode-switch task compares it with a 5000 ms limit.
     */
    private volatile long lastKeyFrameTime = 0L;
    /**
     * Current audio effect spec. It is -1 before sending starts and after a session reset, 1 for
     * normal sending or after a switch to voip mode, and 2 for high-quality mode or after a switch
     * to music mode.
     */
    private AtomicInteger audioEffectMode = new AtomicInteger(-1);
    /**
     * AEC, NS and AGC modes saved by switchToVoipMode and restored by switchToMusicMode. They are
     * null until the first voip switch, and setParameterValue ignores null values.
     */
    private String savedAecMode;
    private String savedNsMode;
    private String savedAgcMode;

    /**
     * 设备方向信息
     */
    private int videoOrientation = -1;
    private int deviceDefaultRotation; // 用户设置的sdk初始化时的设备方向
    private boolean deviceFixedRotation; // 是否设置了固定方向
    private int rotationFixedOffset; // 如果设置了固定方向，需要调整渲染方向的角度偏差

    /**
     * 后台部署参数相关
     */
    private int videoQualityStrategy = 2;
    /**
     * Quality strategy, sender codec and QoS values sent to the native engine by
     * pushMediaConfigToEngine. applyConfig replaces these defaults when the compat config has the
     * matching key.
     */
    private int videoSenderCodec = 1;
    private int audioJitterType = 2;
    private int qosTurnOffVideo = 3;
    private int qosMinKeepAudioMode = 3;
    private int qosGrayScaleType2 = 2;
    private int qosVideoInitBitrateMode = 1;
    private boolean qosFlagOn = false;
    private int qosGrayScaleType4 = 1;
    /**
     * Latest RTT, refreshed only when fillStatistics runs, which the StatsMonitor drives; without
     * a monitor it stays 0. The key frame throttle reads it.
     */
    private int netRtt = 0;

    /**
     * True while a voip switch posted by scheduleMusicModeCheck is pending; it is read and written
     * only under switchLock.
     */
    private boolean audioModeSwitching = false;
    private final Object switchLock = new Object();

    /*
     * 编解码能力参数
     */
    private static volatile int protocolVersion;
    /**
     * Codec and resolution indexes. The default codecs and videoDecodeRes are offered at login;
     * audioCodec, videoCodec and maxVideoEncodeRes come from the connect info; videoEncodeRes is
     * narrowed step by step from the default.
     */
    private int defaultAudioCodec;
    private int audioCodec;
    private int defaultVideoCodec;
    private int videoCodec;
    private int maxVideoEncodeRes;
    private int videoEncodeRes;
    private int videoDecodeRes;
    /**
     * Caps resolution indexes to the limit from config.limitVideoQuality, which applyConfig sets
     * at each join.
     */
    private VideoQualityPrivilege videoQualityPrivilege = new VideoQualityPrivilege();

    /**
     * Joins reported before handleConnected; replayed and cleared there. It is not thread-safe, so
     * it is touched only in synchronized code.
     */
    private LongSparseArray<PeopleJoinInfo> pendingJoinedUsers = new LongSparseArray<>();

    /**
     * Held from construction until dispose, when the app has the lock permissions.
     */
    private WifiManager.WifiLock wifiLock;
    private PowerManager.WakeLock wakeLock;

    /**
     * Buffers reused across speaker reports. They grow when a report has more entries and
     * otherwise keep their size.
     */
    private long[] speakerUids;
    private int[] speakerVolumes;

    /**
     * Key frame throttle state: time of the last served request (0 means the clock has not
     * started) and the smoothed interval in ms (-1 means no sample yet).
     */
    private long lastKeyFrameRequestTime = 0L;
    private int keyFrameInterval = -1;

    // 超过 5 秒未收到音频信号时切回音乐模式
    private Runnable onTransportMethodTypeChangedTask = new Runnable() {
        // Armed 5000 ms after a voip switch is posted. If no audio signal has arrived for more
        // than 5000 ms, it switches back to music; otherwise it re-posts itself for another 5000
        // ms, so it keeps polling while signals flow.
        @Override
        public void run() {
            if (SystemClock.elapsedRealtime() - lastKeyFrameTime > 5000L) {
                switchToMusicMode();
            } else {
                Dispatcher.postDelayed(mainHandler, this, 5000L);
            }
        }
    };

    /**
     * Supplies the StatsMonitor with live engine data. Each getter falls back to an empty pooled
     * object when the engine it needs is missing.
     */
    private final StatsMonitor.Provider engineSink = new StatsMonitor.Provider() {
        @Override
        public int fillActiveSpeakers(long[] ids) {
            // Returns the number of uids written into ids, or 0 without an audio engine.
            return audioEngine != null ? audioEngine.getSpeakers(ids) : 0;
        }

        @Override
        public AudioRxInfo getAudioRxInfo(long from) {
            if (mediaEngine != null) {
                return mediaEngine.getAudioRxInfo(from);
            }
            return AudioRxInfo.obtain();
        }

        // Visits every uid in remoteUsers, which includes the local user unless exceptMy is set.
        @Override
        public void forEachUser(UidVisitor visitor, boolean exceptMy) {
            for (Long id : remoteUsers.keySet()) {
                long uid = id;
                if (exceptMy && uid == rtcConfig.userId) {
                    continue;
                }
                visitor.visit(uid);
            }
        }

        // Only the quality strategy is reported here.
        @Override
        public void fillConnectionInfo(ConnectionStatistics.Builder connInfo) {
            connInfo.setQualityStrategy(videoQualityStrategy);
        }

        // Copies audio, network and video figures into the builder, then per-user receive figures
        // for each remote peer. Objects taken from the engines are pooled, and each is recycled
        // only after all of its values have been read.
        @Override
        public void fillStatistics(SessionStatistics.Builder stats) {
            // 获取音频统计项
            AudioConfigStats audioConfig;
            AudioStats audio;
            if (audioEngine != null) {
                audioConfig = audioEngine.getAudioConfigStats();
                audio = audioEngine.getAudioStats();
            } else {
                audioConfig = AudioConfigStats.obtain();
                audio = AudioStats.obtain();
            }
            // 获取Mediaengine网络统计项
            SessionInfo signal;
            NetStatInfo session;
            long txUdp;
            long rxUdp;
            if (mediaEngine != null) {
                signal = mediaEngine.getSessionInfo();
                session = mediaEngine.getNetStatInfo();
                txUdp = mediaEngine.getSendBytes();
                rxUdp = mediaEngine.getRecvBytes();
            } else {
                signal = SessionInfo.obtain();
                session = NetStatInfo.obtain();
                rxUdp = 0L;
                txUdp = 0L;
            }
            // This is the only place netRtt is refreshed, and the key frame throttle reads it.
            netRtt = session.getRtt();

            // 获取视频统计项
            VideoSize captureSize = videoEngine.getCaptureSize();
            VideoSize sendSize = videoEngine.getSendSize();
            stats.setTxBytes(session.getTxBytes())
                    .setRxBytes(session.getRxBytes())
                    .setNetwork(session.getTxBytes(), session.getRxBytes(), session.getTxPackets(),
                            (int) session.getRxPackets(), (int) session.getLostPackets(),
                            (int) session.getRetransmitPackets(), session.getUpBandwidth(),
                            session.getDownBandwidth(), session.getUpLossRate(), session.getDownLossRate())
                    .setVideoFrameRate(videoFrameRate, videoBitrateLevel)
                    .setVideoBitrate(videoMaxBitrate, videoBitrate)
                    .setVideoCapture(videoQuality, captureSize.width, captureSize.height, captureSize.frameRate,
                            videoBitrateRes)
                    .setVideoSend(sendSize.width, sendSize.height, sendSize.frameRate)
                    .setAudioDelay(audio.getCaptureDelay(), session.getAudioEncodeDelay(), audio.getPlayoutDelay())
                    .setAudioDeviceDelay(audio.getDeviceDelay())
                    .setAudioBitrate(session.getAudioTxBitrate(), session.getAudioRxBitrate())
                    .setAudioPackets(session.getAudioTxPackets(), session.getAudioRxPackets(),
                            session.getAudioTxBytes(), session.getAudioRxBytes())
                    .setVideoPackets(session.getVideoTxPackets(), session.getVideoRxPackets(),
                            session.getVideoTxBytes(), session.getVideoRxBytes())
                    .setVideoRecovery(session.getVideoLostFrames(), session.getVideoRecoveredFrames())
                    .setAudioVolume(audio.getCaptureVolume(), audio.getPlayoutVolume())
                    .setLostDistribution(session.getLostDistribution())
                    .setRateControl(session.getTargetBitrate(), session.getActualBitrate(),
                            session.getTargetFrameRate(), session.getActualFrameRate(), session.getEncodeWidth(),
                            session.getEncodeHeight())
                    .setDelays(session.getQueueDelay(), session.getPacerDelay(), session.getNetworkDelay())
                    .setUdpSendBytes(txUdp)
                    .setUdpRecvBytes(rxUdp)
                    .setRtt(session.getRtt())
                    .setJitter(session.getJitter())
                    .setAudioLostRate(session.getAudioLostRate())
                    .setVideoLostRate(session.getVideoLostRate());

            // 获取传送统计项
            stats.getTransportInfo()
                    .setTurnIp(signal.getTurnIp())
                    .setProxyIp(signal.getProxyIp())
                    .setLive(liveMode && multiMode)
                    .setMeeting(multiMode)
                    .setChannelId(rtcConfig.channel)
                    .setAudioJBStrategy(audioJitterType)
                    .setQosGrayScaleType1(qosVideoInitBitrateMode)
                    .setQosGrayScaleType2(qosGrayScaleType2)
                    .setQosGrayScaleType3(qosGrayScaleType4)
                    .setQosGrayScaleType4(qosTurnOffVideo)
                    .setUid(rtcConfig.userId)
                    .setConnectState(connectState)
                    .setPushUrl(liveMode && multiMode ? liveUrl : "")
                    .setPeerToPeer(peerToPeer)
                    .setApmAecDelay(audioConfig.getAecDelay())
                    .setApmAecNonlinear(audioConfig.getAecNonlinear())
                    .setApmAecType(audioConfig.getAecType())
                    .setApmAecCompressLevel(audioConfig.getAecCompressLevel())
                    .setApmNsType(audioConfig.getNsType())
                    .setApmNsLevel(audioConfig.getNsLevel());
            audioConfig.recycle();
            audio.recycle();
            session.recycle();
            signal.recycle();

            // Per-peer figures; the local entry is skipped.
            for (Long id : remoteUsers.keySet()) {
                long uid = id;
                if (uid == rtcConfig.userId) {
                    continue;
                }

                VideoRecvStats recvStats;
                RemoteClientStats stats1;
                VideoJitterStats stats2 = null;

                // The jitter stats stay null when either engine is missing. Each missing object is
                // replaced with an empty one below, so the builder calls never see null.
                if (videoEngine != null && mediaEngine != null) {
                    recvStats = videoEngine.getRecvStats(uid);
                    stats1 = mediaEngine.getRemoteClientStats(uid);
                    stats2 = mediaEngine.getVideoJitterStats(uid);
                } else {
                    stats1 = null;
                    recvStats = null;
                }

                if (stats1 == null) {
                    stats1 = RemoteClientStats.obtain();
                }
                if (stats2 == null) {
                    stats2 = VideoJitterStats.obtain();
                }
                if (recvStats == null) {
                    recvStats = new VideoRecvStats();
                }

                stats.setUserPacketLoss(uid, stats1.getAudioLostPackets(), stats1.getVideoLostPackets())
                        .setUserJitterDelay(uid, (int) stats2.getJitterDelay())
                        .setUserReorderDistribution(uid, stats1.getNetworkReorderDistribution())
                        .setUserVideoRecv(uid, recvStats.width, recvStats.height, recvStats.frameRate)
                        .setUserVideoFrames(uid, stats2.getLostFrames(), stats2.getReceivedFrames())
                        .setUserAudio(uid, stats1.getAudioJitter(), stats1.getAudioDelay(),
                                stats1.getAudioBufferSize(), (int) stats1.getAudioFreezeTime(),
                                stats1.getAudioFreezeCount(), stats1.getAudioGapPackets(),
                                stats1.getAudioOutOfDatePackets())
                        .setUserVideoFreeze(uid, stats1.getVideoFreezeCount(), stats1.getVideoFreezeTime(),
                                stats1.getVideoDecodedFrames(), stats1.getVideoRenderedFrames())
                        .setUserVideoRate(uid, stats1.getVideoFrameRate(), stats1.getVideoBitrate())
                        .setUserBufferDelay(uid, (int) stats2.getBufferDelay());
                // recvStats is not pooled, so only the two pooled objects are recycled.
                stats1.recycle();
                stats2.recycle();
            }
        }

        // sessionState 0 also pushes the encoded video bitrate into the media engine. States 0 and
        // 2 are forwarded as session stats, state 1 as the leave-channel event carrying the final
        // stats, and other states are dropped.
        @Override
        public void onSessionStats(SessionStats sessionStats) {
            int type = sessionStats.sessionState;
            if (type == 0) {
                mediaEngine.setVideoEncodedBitrate((int) sessionStats.txVideoEncodedBitrate);
            }
            postEvent(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    switch (type) {
                        case 0:
                        case 2:
                            handler.onSessionStats(sessionStats);
                            break;
                        case 1:
                            handler.onLeaveChannel(sessionStats);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public boolean isJoined() {
            return joined.get();
        }

        @Override
        public AVSyncStat getAVSyncStat(long from) {
            if (mediaEngine != null) {
                return mediaEngine.getAVSyncStat(from);
            }
            return AVSyncStat.obtain();
        }

        // Falls back to an empty object when the video engine has no data for the user.
        @Override
        public VideoRecvStats getVideoRecvStats(long uid) {
            VideoRecvStats stats = videoEngine.getRecvStats(uid);
            return stats == null ? new VideoRecvStats() : stats;
        }
    };

    /**
     * The order matters. The API level and argument checks run first, then the native library is
     * loaded and its version checked before any engine is built. Globals are set before anything
     * reads EngineGlobals.appContext, and tracing starts only after logDir is known. createEngines
     * throws RuntimeException if the media engine fails to init or the voice engine fails to
     * create, and a native version mismatch surfaces as Error.
     */
    public RtcEngineImpl(Context context, String appKey, IRtcEventHandler handler, boolean privateDeploy,
                         int deployType, String savePath, RtcServerAddresses addresses) throws Exception {
        // 前置条件。
        if (!ApiLevel.isJellyBean()) {
            // Requires API level 16.
            throw new RuntimeException("Require sdk level 16 or higher!");
        }
        Checks.checkArgument(context != null, "Context is null!");
        Checks.checkArgument(handler != null, "Handler is null!");
        Checks.checkArgument(StringUtils.isNotEmpty(savePath), "Log dir is empty!");
        Checks.checkArgument(StringUtils.isNotEmpty(appKey), "App key is empty!");
        // native库初始化。
        initNativeLibrary();
        // 初始化全局变量。
        configureGlobals(context, appKey, privateDeploy, deployType);
        mainHandler = new Handler(Looper.getMainLooper());
        eventHandler = handler;
        logDir = savePath;
        this.appKey = appKey;
        // Uses logDir, so it has to follow the assignment above.
        initTrace();
        DebugEnv.initDebug(EngineGlobals.appContext);
        DebugEnv.initInternal(EngineGlobals.appContext);
        ServerUtils.init();
        // Field defaults are set once, before the engines exist; they are not reset on later
        // joins.
        resetDefaults();
        joined.set(false);
        remoteUsers = new ConcurrentHashMap<>();
        lowEnergyUsers = new ConcurrentHashMap<>();
        VideoCapability.init();
        // 初始化引擎。
        createEngines();
        NetworkChangeMonitor.getInstance().register(this);
        // The wifi and wake locks are taken for the engine's lifetime, not per call, and released
        // only in dispose.
        setLocksHeld(true);
        audioDeviceSelector = AudioDeviceManager.create(EngineGlobals.appContext);
        // Orientation callbacks become video rotation through updateOrientation.
        orientationHelper = new OrientationDetector(context, mainHandler) {
            @Override
            public void onOrientationChanged(int orientation) {
                updateOrientation(orientation);
            }
        };

        // Each caller address replaces its default only when ServerUtils.isValid accepts it; a
        // null addresses object keeps all defaults.
        String compatServerUrl = "";
        String statisticsServerUrl = "http://report.example/statistic/realtime/sdkinfo";
        if (addresses != null) {
            Trace.info(TAG, addresses.toString());
            if (ServerUtils.isValid(addresses.roomServer)) {
                RoomServer.setAddress(addresses.roomServer);
            }
            if (ServerUtils.isValid(addresses.statisticsServer)) {
                statisticsServerUrl = addresses.statisticsServer;
            }
            if (ServerUtils.isValid(addresses.functionServer)) {
                FeatureStats.setServerAddress(addresses.functionServer);
            }
            if (ServerUtils.isValid(addresses.compatServer)) {
                compatServerUrl = addresses.compatServer;
            }
        }
        CompatConfig.init(EngineGlobals.appContext, compatServerUrl);

        // Crash catching follows the preference saved at the end of an earlier joinChannel, so a
        // compat change takes effect at the next construction.
        boolean enableCrashCatch = CrashCatchPrefs.isEnabled(context);
        if (enableCrashCatch) {
            CrashHandler.init(context, logDir);
        }
        Trace.info(TAG, "enableCrashCatch from share: " + enableCrashCatch);

        // 私有化部署不启动统计服务
        statsMonitor = !EngineGlobals.privateDeploy ? new StatsMonitor(appKey, statisticsServerUrl, engineSink) : null;

        logManager = LogManager.create(logDir);
        // Needs audioEngine, so it runs after createEngines.
        initAudioEffects();
    }

    private boolean isMultiMode() {
        return multiMode;
    }

    /**
     * Reads the physical display size (getRealSize on API 17 and up, which includes system bars)
     * and maps it to a DisplayResolution index. It returns -1 if the window service is missing,
     * and it is used only when the native version code is at least 1011.
     */
    private int getScreenResolutionIndex() {
        WindowManager windowManager = (WindowManager) EngineGlobals.appContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point p = new Point();
            if (ApiLevel.isJellyBeanMr1()) {
                display.getRealSize(p);
            } else {
                display.getSize(p);
            }
            int w = p.x;
            int h = p.y;
            Trace.info(TAG, "Display id " + display.getDisplayId() + ":" + w + "" + h);
            return DisplayResolution.indexOf(w, h);
        }
        return -1;
    }

    /**
     * Reads the field once, so the test and the call use the same reference.
     */
    private void stopAllVoicePlayout() {
        Trace.info(TAG, "stopAllVoicePlayout");
        VoiceEngine engine = audioEngine;
        if (engine != null) {
            engine.stopAllPlayout();
        }
    }

    /**
     * Sets the bandwidth quality, chooses a send delay, builds the send config and mirrors its
     * sample rate, frame size and channels into the media engine before starting the voice engine.
     * Returns false when startSend fails; callers report that as device event 3002.
     */
    private boolean startVoiceSend() {
        Trace.info(TAG, "startVoiceSend");
        BandwidthManager.getInstance().setAudioQuality(audioHighQuality, isAudioHighQualityMode());
        int delay = 0;
        // 60 ms in live mode when the compat flag allows it. The protocol check below runs
        // afterwards, so version 44 always ends at 80.
        if (isLiveMode() && CompatConfig.get(CompatKeys.LIVE_AUDIO_DELAY, false)) {
            delay = 60;
        }
        if (protocolVersion == 44) {
            delay = 80;
        }
        // The bitrate comes from BandwidthManager after the setAudioQuality call above, so the
        // call order matters.
        AudioSendConfig audioConfig = AudioSettings.createSendConfig(audioCodec, delay,
                BandwidthManager.getInstance().getAudioConfig().bitrate, audioHighQuality,
                isAudioHighQualityMode(), true, true);
        audioEngine.setSendConfig(audioConfig);
        audioEngine.setSendMuted(localAudioMuted);
        // The media engine is told the same sample rate, frame size and channel count the encoder
        // will use.
        mediaEngine.setAudioSampleRate(audioConfig.sampleRate);
        mediaEngine.setAudioFrameSize(audioConfig.frameSize);
        mediaEngine.setAudioChannels(audioConfig.channels);

        // Spec 2 for high-quality mode, 1 otherwise; scheduleMusicModeCheck switches only from 2.
        this.audioEffectMode.set(isAudioHighQualityMode() ? 2 : 1);
        return Checks.checkResult(audioEngine.startSend(audioEffectMode.get(), audioConfig), TAG, "");
    }

    /**
     * Truth table: false whenever audioHighQuality is false; with it set, profile 1 gives true,
     * profile 2 gives multiMode and profile 0 gives false.
     */
    private boolean isAudioHighQualityMode() {
        if (audioHighQuality) {
            if (channelProfile == 1) {
                return true;
            }
            if (channelProfile == 2) {
                return isMultiMode();
            }
        }
        return false;
    }

    /**
     * Only stops sending; called when leaving and when becoming audience.
     */
    private void verifyVoiceEngine() {
        Checks.checkResult(audioEngine.stopSend(), TAG, "");
    }

    /**
     * Needs the local entry that handleConnected puts into remoteUsers, whose protocol version is
     * the negotiated one. The encode index is narrowed once more to the smaller of the current
     * index and the index for videoQuality, then passed through the privilege cap, and the result
     * is stored back for later calls.
     */
    private void startVideoSend() {
        Trace.info(TAG, "startVideoSend");
        if (!videoEnabled) {
            Trace.error(TAG, "video unsupported！");
            return;
        }
        int localVideoVersion = protocolToVideoVersion(remoteUsers.get(rtcConfig.userId).protocolVersion);
        Trace.info(TAG, "local video protocol ver -> " + localVideoVersion);
        videoEngine.setSendVersion(rtcConfig.userId, localVideoVersion);
        videoEngine.setCropRatio(videoFixedCropRatio);
        videoEngine.createChannel(rtcConfig.userId, videoCodec, videoSendFlag, false);
        int encodeRes = videoEncodeRes;
        videoEncodeRes = videoQualityPrivilege.apply(Math.min(encodeRes,
                VideoCapability.getResolutionForQuality(videoQuality, encodeRes)));
        VideoSize encodeSize = VideoResolutions.toSize(videoEncodeRes);
        videoEngine.setEncodeFormat(encodeSize.width, encodeSize.height, videoFrameRate);

        // A mute requested before sending started is honored here.
        if (localVideoMuted) {
            videoEngine.stopSend();
        } else {
            videoEngine.startSend();
        }
    }

    private boolean stopVideoSend() {
        Trace.info(TAG, "stopVideoSend");
        videoEngine.stopSend();
        Trace.info(TAG, "stopVideoSend done");
        return true;
    }

    /**
     * Device 0 is the route isSpeakerphoneOn reports as speaker. Audience members receive but do
     * not send, and -1 opens receive for all users.
     */
    private boolean switchToVideoMode() {
        Trace.info(TAG, "switchToVideoMode");
        audioDeviceSelector.setDefaultDevice(0);
        audioDeviceSelector.setProximityEnabled(false);
        if (!isAudience()) {
            startVideoSend();
        }
        startVideoReceive(-1L);
        mediaEngine.setVideoEnabled(videoEnabled);
        reportSessionType();
        return true;
    }

    /**
     * Restores the proximity preference, stops local send, preview and all receive, then tells the
     * media engine that video is off.
     */
    private boolean switchToAudioMode() {
        Trace.info(TAG, "switchToAudioMode");
        audioDeviceSelector.setProximityEnabled(audioCallProximity);
        stopVideoSend();
        stopVideoPreview();
        stopVideoReceive(-1L);
        mediaEngine.setVideoEnabled(videoEnabled);
        reportSessionType();
        return true;
    }

    /**
     * Records AUDIO_ONLY_SESSION on every mode switch outside multi mode, whichever way the switch
     * went.
     */
    private void reportSessionType() {
        if (!isMultiMode()) {
            FeatureStats.record(FeatureStats.AUDIO_ONLY_SESSION);
        }
    }

    /**
     * Creates a fresh directory under the app's external record folder and prepares the recorder
     * there. It returns false without storage access, when the folder cannot be resolved or when
     * mkdirs fails; an existing entry with the same name is deleted first.
     */
    private boolean prepareRecordingFile() {
        if (recording) {
            return true;
        }
        if (!PermissionUtils.hasExternalStorage(EngineGlobals.appContext)
                || EngineGlobals.appContext.getExternalFilesDir("record") == null) {
            Trace.error(TAG, "");
            return false;
        }
        File external = EngineGlobals.appContext.getExternalFilesDir("record");
        String saveRoot = null;
        if (external != null) {
            saveRoot = external.getAbsolutePath();
        }
        if (StringUtils.isEmpty(saveRoot)) {
            return false;
        }
        String pathname = saveRoot + "/" + new SimpleDateFormat("", Locale.getDefault()).format(new Date());
        File saveDir = new File(pathname);
        if (saveDir.exists()) {
            saveDir.delete();
        }
        if (!saveDir.mkdirs()) {
            return false;
        }

        // The type has to be set before prepare.
        recorder.setAudioType(audioRecordingType);
        recording = recorder.prepare(this, this, saveDir.getAbsolutePath());
        return recording;
    }

    /**
     * Live mode only. remoteUsers includes the local user, so a size above 1 means at least one
     * peer; the encode frame rate is then capped at 15 (30 becomes 15, 10 stays 10). With no peer,
     * it returns to videoFrameRate.
     */
    private void updateVideoBitrateForUsers() {
        if (!isLiveMode()) {
            return;
        }
        VideoSize encodeSize = videoEngine.getEncodeSize();
        if (remoteUsers.size() > 1) {
            if (encodeSize.frameRate > 15) {
                videoEngine.setEncodeFormat(encodeSize.width, encodeSize.height, 15);
            }
        } else {
            videoEngine.setEncodeFormat(encodeSize.width, encodeSize.height, videoFrameRate);
        }
    }

    /**
     * Skipped before any join; otherwise uses a freshly built engine config.
     */
    private void reportCallStats() {
        if (rtcConfig == null) {
            return;
        }
        new CallReport(EngineGlobals.appContext, rtcConfig, buildEngineConfig(), logDir).report();
    }

    private void applyEngineConfig() {
        pushMediaConfigToEngine();
        applyMaxBitrate();
    }

    /**
     * Sends the current QoS fields plus the current network type, and does nothing without a media
     * engine. Runs at each join and when the strategy or the sender codec changes.
     */
    private void pushMediaConfigToEngine() {
        NEMediaEngine engine = mediaEngine;
        if (engine != null) {
            engine.setQosParams(videoQualityStrategy,
                    videoSenderCodec,
                    NetworkInfoUtils.getNetType(EngineGlobals.appContext),
                    channelProfile,
                    audioHighQuality,
                    qosVideoInitBitrateMode,
                    qosTurnOffVideo,
                    qosMinKeepAudioMode,
                    qosFlagOn,
                    qosGrayScaleType2);
        }
    }

    /**
     * Converts bits per second to kilobits: 800000 becomes 800, while 0 or -1 becomes -1, meaning
     * no limit. The second argument is always -1 here.
     */
    private void applyMaxBitrate() {
        int maxBitrate = videoMaxBitrate;
        int maxKb = maxBitrate > 0 ? maxBitrate / 1000 : -1;
        mediaEngine.setVideoBitrateLimit(maxKb, -1);
    }

    // 直播模式下服务器登录成功后，本地模拟一次连接完成
    private void notifyLiveConnected() {
        // Both protocol versions are set to the local one, so the min taken in handleConnected
        // keeps it. Going through onConnected sends the synthetic info down the same worker path
        // as a real connect, and handleConnected ignores it if joined is already true.
        ConnectInfo info = new ConnectInfo();
        info.setAudioCodec(AudioSettings.getPreferredCodec(multiMode));
        info.setVideoCodec((long) VideoCapability.getDefaultCodec(multiMode));
        info.setDecodeResolution((long) VideoCapability.getDefaultDecodeResolution(multiMode));
        info.setLocalProtocolVersion(NEMediaEngine.getProtocolVersion());
        info.setRemoteProtocolVersion(NEMediaEngine.getProtocolVersion());
        info.setTransportType(0);
        info.setNetType(NetTypes.toNetType(10));
        onConnected(info);
    }

    /**
     * With a StatsMonitor, the leave event is left to it; without one, an empty SessionStats is
     * posted as the leave event.
     */
    private void handleLogoutFinished() {
        Trace.info(TAG, "onLogoutFinished");
        NEMediaEngine engine = mediaEngine;
        if (engine != null) {
            engine.setLoginState(false);
        }
        StatsMonitor monitor = statsMonitor;
        if (monitor != null) {
            monitor.onLogoutFinished();
        } else {
            postEvent(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onLeaveChannel(new SessionStats());
                }
            });
        }
    }

    /**
     * Returns the first non-local uid in map iteration order, which ConcurrentHashMap does not
     * define, or 0 when there is no peer. Used for decoder-mode reads in one-to-one calls.
     */
    private long getFirstRemoteUid() {
        for (Long id : remoteUsers.keySet()) {
            long uid = id;
            if (uid != rtcConfig.userId) {
                return uid;
            }
        }
        return 0L;
    }

    /**
     * Hands end-of-call receive statistics to the media engine; does nothing without one.
     */
    private void setEngineParams(int callQuality, int gapPacketLost, int gapPacketLostRate) {
        NEMediaEngine engine = mediaEngine;
        if (engine != null) {
            engine.setVoiceRxStatistics(callQuality, gapPacketLost, gapPacketLostRate);
        }
    }

    /**
     * gplEnabled starts false, and applyConfig or the parameter may set it later. channelProfile
     * is copied at its current value, which is 0 at construction.
     */
    private void configureGlobals(Context context, String appKey, boolean privateDeploy, int deployType) {
        EngineGlobals.appContext = context.getApplicationContext();
        EngineGlobals.appKey = appKey;
        EngineGlobals.gplEnabled = false;
        EngineGlobals.startTime = SystemClock.elapsedRealtime();
        EngineGlobals.channelProfile = channelProfile;
        EngineGlobals.privateDeploy = privateDeploy;
        EngineGlobals.deployType = deployType;
    }

    /**
     * Tasks for a null handler are dropped.
     */
    private void postEvent(Handler handler, EventTask task) {
        if (handler != null) {
            Dispatcher.post(handler, task);
        }
    }

    /**
     * Maps two external keys to feature ids; any other key is logged and ignored.
     */
    private static void handleFeatureRequest(Pair requestedFeature) {
        String key = String.valueOf(requestedFeature.first);
        Trace.info(TAG, "external requesting feature, key:" + key + "" + requestedFeature.second);

        int feature;
        switch (key) {
            case "feature_statistics_call_control":
                feature = FeatureStats.CALL_CONTROL;
                break;
            case "feature_statistics_keep_calling":
                feature = FeatureStats.KEEP_CALLING;
                break;
            default:
                Trace.warn(TAG, "Unknown requesting feature!");
                return;
        }
        FeatureStats.record(feature);
    }

    /**
     * Validates first, so an invalid config throws before any field changes. The privilege limit
     * must be set before applyCodecDefaults, which applies it. Each compat override replaces a QoS
     * field only when its key is present, and the values logged here are the ones later sent by
     * pushMediaConfigToEngine and buildEngineConfig.
     */
    private void applyConfig(RtcConfig config) throws IllegalArgumentException {
        ConfigChecker.check(config);
        rtcConfig = config;
        videoQualityPrivilege.setLimit(config.limitVideoQuality);
        audioDeviceSelector.setProximityEnabled(audioCallProximity);
        videoEngine.setLocalUid(config.userId);
        videoEngine.setRotateInRendering(videoRotateInRendering);

        applyCodecDefaults();

        boolean debugEnabled = DebugEnv.isDebugEnabled();
        // In debug mode, a flag set earlier is kept and ORed with the config; otherwise the config
        // alone decides.
        EngineGlobals.gplEnabled = debugEnabled ? EngineGlobals.gplEnabled || config.gpl : config.gpl;

        if (CompatConfig.has(CompatKeys.QOS_VIDEO_INIT_BITRATE_MODE)) {
            qosVideoInitBitrateMode = CompatConfig.get(CompatKeys.QOS_VIDEO_INIT_BITRATE_MODE, qosVideoInitBitrateMode);
        }
        Trace.info(TAG, "qos qosVideoInitBitrateMode -> " + qosVideoInitBitrateMode);
        if (CompatConfig.has(CompatKeys.QOS_FLAG)) {
            // Inverted: qosFlagOn becomes true only when the compat value is 0, and the fallback 1
            // yields false.
            qosFlagOn = CompatConfig.get(CompatKeys.QOS_FLAG, 1) == 0;
        }
        Trace.info(TAG, "" + qosFlagOn);
        if (CompatConfig.has(CompatKeys.QOS_TURN_OFF_VIDEO)) {
            qosTurnOffVideo = CompatConfig.get(CompatKeys.QOS_TURN_OFF_VIDEO, 3);
        }
        Trace.info(TAG, "qos qosTurnOffVideo -> " + qosTurnOffVideo);
        if (CompatConfig.has(CompatKeys.QOS_MIN_KEEP_AUDIO_MODE)) {
            qosMinKeepAudioMode = CompatConfig.get(CompatKeys.QOS_MIN_KEEP_AUDIO_MODE, 3);
        }
        Trace.info(TAG, "qos qosMinKeepAudioMode -> " + qosMinKeepAudioMode);

        // Private deployment prefers jitter type 1, but a compat value still wins because it is
        // applied afterwards.
        if (EngineGlobals.privateDeploy) {
            audioJitterType = 1;
        }
        if (CompatConfig.has(CompatKeys.AUDIO_JITTER_TYPE)) {
            audioJitterType = CompatConfig.get(CompatKeys.AUDIO_JITTER_TYPE, 2);
        }
        Trace.info(TAG, "audio jitter type -> " + audioJitterType);

        if (CompatConfig.has(CompatKeys.QOS_GRAY_SCALE_TYPE2)) {
            qosGrayScaleType2 = CompatConfig.get(CompatKeys.QOS_GRAY_SCALE_TYPE2, 2);
        }
        Trace.info(TAG, "" + qosGrayScaleType2);

        if (CompatConfig.has(CompatKeys.QOS_GRAY_SCALE_TYPE3)) {
            // The compat TYPE3 key is stored in qosGrayScaleType4; that field is reported as gray
            // scale type 3 and decides cached frame forwarding in buildEngineConfig.
            qosGrayScaleType4 = CompatConfig.get(CompatKeys.QOS_GRAY_SCALE_TYPE3, 1);
        }
        Trace.info(TAG, "" + qosGrayScaleType4);

        EngineGlobals.userId = config.userId;
    }

    /**
     * Applies one parameter. The value is logged first, then a null value is ignored. Cases that
     * return are finished; cases that break fall through to the end and record the feature id they
     * set in statId.
     */
    private void setParameterValue(String key, Object value) {
        switch (key) {
            case "key_session_live_url":
                // Logs only whether a live URL is present, never the URL itself.
                Trace.info(TAG, "set parameter: [" + key.toUpperCase() + ", "
                        + (StringUtils.isEmpty((CharSequence) (String) value) ? "null" : "url") + "]");
                break;
            default:
                Trace.info(TAG, "set parameter: [" + key.toUpperCase() + ", " + value + "]");
                break;
        }
        if (value == null) {
            Trace.info(TAG, "ignore parameter: [" + key.toUpperCase() + "]");
            return;
        }
        // Assigned only on the paths that break out of the switch.
        int statId;
        switch (key) {
            // auto records 0, software 1 and hardware 2; an unknown string changes no flag but
            // still resets the codec while running.
            case "key_video_encoder_mode":
                switch ((String) value) {
                    case "media_codec_auto":
                        FeatureStats.recordValue(FeatureStats.VIDEO_ENCODER_MODE, 0);
                        VideoCapability.setHwEncoderForced(false);
                        VideoCapability.setHwEncoderEnabled(true);
                        break;
                    case "media_codec_software":
                        FeatureStats.recordValue(FeatureStats.VIDEO_ENCODER_MODE, 1);
                        VideoCapability.setHwEncoderForced(false);
                        VideoCapability.setHwEncoderEnabled(false);
                        break;
                    case "media_codec_hardware":
                        FeatureStats.recordValue(FeatureStats.VIDEO_ENCODER_MODE, 2);
                        VideoCapability.setHwEncoderForced(true);
                        VideoCapability.setHwEncoderEnabled(true);
                        break;
                    default:
                        break;
                }
                // While in a session, the encoder is reset so the new mode applies now.
                if (status.get() == 3) {
                    videoEngine.resetCodec(true);
                }
                return;
            case "key_video_decoder_mode":
                switch ((String) value) {
                    case "media_codec_auto":
                        FeatureStats.recordValue(FeatureStats.VIDEO_DECODER_MODE, 0);
                        VideoCapability.setHwDecoderForced(false);
                        VideoCapability.setHwDecoderEnabled(true);
                        break;
                    case "media_codec_software":
                        FeatureStats.recordValue(FeatureStats.VIDEO_DECODER_MODE, 1);
                        VideoCapability.setHwDecoderForced(false);
                        VideoCapability.setHwDecoderEnabled(false);
                        break;
                    case "media_codec_hardware":
                        FeatureStats.recordValue(FeatureStats.VIDEO_DECODER_MODE, 2);
                        VideoCapability.setHwDecoderForced(true);
                        VideoCapability.setHwDecoderEnabled(true);
                        break;
                    default:
                        break;
                }
                if (status.get() == 3) {
                    videoEngine.resetCodec(false);
                }
                return;
            // The feature is counted only when recording is switched on; false is just stored.
            case "key_server_audio_record":
                serverAudioRecord = (boolean) value;
                if (serverAudioRecord) {
                    statId = FeatureStats.SERVER_AUDIO_RECORD;
                    break;
                }
                return;
            case "key_server_video_record":
                serverVideoRecord = (boolean) value;
                if (serverVideoRecord) {
                    statId = FeatureStats.SERVER_VIDEO_RECORD;
                    break;
                }
                return;
            case "key_server_record_mode":
                serverRecordMode = (int) value;
                FeatureStats.recordValue(FeatureStats.SERVER_RECORD_MODE, serverRecordMode);
                return;
            case "key_server_record_speaker":
                serverRecordSpeaker = (boolean) value;
                return;
            case "key_audio_call_proximity":
                audioCallProximity = (boolean) value;
                return;
            // When the encoder already has a valid size, the new quality applies at once. The
            // index comes from the quality and the default encode index, then passes the privilege
            // cap and the peer's maxVideoEncodeRes, and the current frame rate is kept.
            case "key_video_quality": {
                videoQuality = (int) value;
                VideoSize sendSize = videoEngine.getEncodeSize();
                if (sendSize.isValid()) {
                    int niceRes = VideoCapability.getResolutionForQuality(videoQuality,
                            VideoCapability.getDefaultEncodeResolution(EngineGlobals.appContext, multiMode));
                    int resPrivilege = videoQualityPrivilege.apply(niceRes);
                    VideoSize encodeSize = VideoResolutions.toSize(Math.min(maxVideoEncodeRes, resPrivilege));
                    videoEngine.setEncodeFormat(encodeSize.width, encodeSize.height, sendSize.frameRate);
                }
                // The feature value goes through mapVideoQualityIndex, which swaps 5 and 6.
                FeatureStats.recordValue(FeatureStats.VIDEO_QUALITY, mapVideoQualityIndex(videoQuality));
                return;
            }
            case "key_video_rotate_in_rending":
                videoRotateInRendering = (boolean) value;
                videoEngine.setRotateInRendering(videoRotateInRendering);
                if (videoRotateInRendering) {
                    statId = FeatureStats.VIDEO_ROTATE_IN_RENDERING;
                    break;
                }
                return;
            // Before the session runs, the role is only stored; while running, setRole applies it
            // and stops or starts sending.
            case "key_session_multi_mode_user_role": {
                int role = (int) value;
                if (status.get() != 3) {
                    userRole = role;
                    return;
                }
                setRole(role);
                return;
            }
            case "key_session_multi_mode":
                multiMode = (boolean) value;
                return;
            case "key_video_fps_reported":
                videoFpsReported = (boolean) value;
                return;
            // Applied at once while running; otherwise it takes effect at the next join through
            // startMediaEngine.
            case "key_video_max_bitrate":
                videoMaxBitrate = (int) value;
                if (status.get() == 3) {
                    applyMaxBitrate();
                }
                FeatureStats.recordValue(FeatureStats.VIDEO_MAX_BITRATE, videoMaxBitrate);
                return;
            // Platform priority records 2 and SDK priority records 1. Unknown strings are ignored
            // without a record, and getAecMode reads the same two flags back; NS and AGC below
            // follow the same pattern.
            case "key_audio_effect_acoustic_echo_canceler":
                switch ((String) value) {
                    case "audio_effect_mode_disable":
                        FeatureStats.recordValue(FeatureStats.AUDIO_AEC, 0);
                        AudioSettings.setAecEnabled(false);
                        return;
                    case "audio_effect_mode_platform_builtin_priority":
                        FeatureStats.recordValue(FeatureStats.AUDIO_AEC, 2);
                        AudioSettings.setAecEnabled(true);
                        AudioSettings.setAecSdkPriority(false);
                        return;
                    case "audio_effect_mode_sdk_builtin_priority":
                        FeatureStats.recordValue(FeatureStats.AUDIO_AEC, 1);
                        AudioSettings.setAecEnabled(true);
                        AudioSettings.setAecSdkPriority(true);
                        return;
                    default:
                        return;
                }
            case "key_audio_effect_noise_suppressor":
                switch ((String) value) {
                    case "audio_effect_mode_disable":
                        FeatureStats.recordValue(FeatureStats.AUDIO_NS, 0);
                        AudioSettings.setNsEnabled(false);
                        return;
                    case "audio_effect_mode_platform_builtin_priority":
                        FeatureStats.recordValue(FeatureStats.AUDIO_NS, 2);
                        AudioSettings.setNsEnabled(true);
                        AudioSettings.setNsSdkPriority(false);
                        return;
                    case "audio_effect_mode_sdk_builtin_priority":
                        FeatureStats.recordValue(FeatureStats.AUDIO_NS, 1);
                        AudioSettings.setNsEnabled(true);
                        AudioSettings.setNsSdkPriority(true);
                        return;
                    default:
                        return;
                }
            case "key_audio_effect_automatic_gain_control":
                switch ((String) value) {
                    case "audio_effect_mode_disable":
                        FeatureStats.recordValue(FeatureStats.AUDIO_AGC, 0);
                        AudioSettings.setAgcEnabled(false);
                        return;
                    case "audio_effect_mode_platform_builtin_priority":
                        FeatureStats.recordValue(FeatureStats.AUDIO_AGC, 2);
                        AudioSettings.setAgcEnabled(true);
                        AudioSettings.setAgcSdkPriority(false);
                        return;
                    case "audio_effect_mode_sdk_builtin_priority":
                        FeatureStats.recordValue(FeatureStats.AUDIO_AGC, 1);
                        AudioSettings.setAgcEnabled(true);
                        AudioSettings.setAgcSdkPriority(true);
                        return;
                    default:
                        return;
                }
            // Sets the rotation the video engine starts from. The fixed variant below also sets
            // deviceFixedRotation, which stops enableVideo from turning on orientation tracking;
            // only resetDefaults in the constructor clears that flag.
            case "key_device_default_rotation":
                deviceDefaultRotation = (int) value;
                videoEngine.setDeviceRotation(RotationUtils.toDegrees(deviceDefaultRotation));
                return;
            case "key_device_fixed_rotation":
                deviceDefaultRotation = (int) value;
                videoEngine.setDeviceRotation(RotationUtils.toDegrees(deviceDefaultRotation));
                deviceFixedRotation = true;
                return;
            // Converted to degrees and added to every orientation in updateOrientation.
            case "key_device_rotation_fixed_offset":
                rotationFixedOffset = (int) value;
                return;
            case "key_session_live_mode":
                liveMode = (boolean) value;
                return;
            case "key_session_live_url":
                setLiveUrl((String) value);
                return;
            // Applied to a running encoder. The feature value buckets by 5 fps: 15 gives 4 and 30
            // gives 7.
            case "key_video_frame_rate": {
                videoFrameRate = (int) value;
                VideoSize sendSize = videoEngine.getEncodeSize();
                if (sendSize.isValid()) {
                    videoEngine.setEncodeFormat(sendSize.width, sendSize.height, videoFrameRate);
                }
                FeatureStats.recordValue(FeatureStats.VIDEO_FRAME_RATE, videoFrameRate / 5 + 1);
                return;
            }
            // Both compat sources count as the same feature.
            case "key_compatibility_config_server":
                FeatureStats.record(FeatureStats.COMPAT_CONFIG);
                CompatConfig.setServerConfig(EngineGlobals.appContext, (String) value);
                return;
            case "key_compatibility_config_local":
                FeatureStats.record(FeatureStats.COMPAT_CONFIG);
                CompatConfig.setLocalConfig((String) value);
                return;
            case "key_video_frame_filter":
                videoEngine.setFrameFilterEnabled((boolean) value);
                return;
            case "key_video_frame_filter_format":
                videoEngine.setFrameFilterFormat((int) value);
                return;
            case "key_audio_frame_filter":
                audioEngine.setFrameFilterEnabled((boolean) value);
                return;
            case "key_audio_report_speaker":
                audioEngine.setReportSpeaker((boolean) value);
                return;
            case "key_session_live_compositing_layout":
                liveCompositingLayout = (RtcLiveCompositingLayout) value;
                return;
            // Only stored; it takes effect at the next login and voice send.
            case "key_audio_high_quality":
                audioHighQuality = (boolean) value;
                statId = FeatureStats.AUDIO_HIGH_QUALITY;
                break;
            case "key_server_live_record":
                serverLiveRecord = (boolean) value;
                return;
            // Values 0 and 2 are recorded as 2 and values 1 and 3 as 1; other values are applied
            // but not recorded.
            case "key_video_capture_orientation":
                videoCaptureOrientation = (int) value;
                videoEngine.setCaptureOrientation(RotationUtils.toDegrees(videoCaptureOrientation));
                if (videoCaptureOrientation == 0 || videoCaptureOrientation == 2) {
                    FeatureStats.recordValue(FeatureStats.VIDEO_CAPTURE_ORIENTATION, 2);
                } else if (videoCaptureOrientation == 3 || videoCaptureOrientation == 1) {
                    FeatureStats.recordValue(FeatureStats.VIDEO_CAPTURE_ORIENTATION, 1);
                }
                return;
            case "key_video_fixed_crop_ratio":
                videoFixedCropRatio = (int) value;
                videoEngine.setCropRatio(videoFixedCropRatio);
                FeatureStats.recordValue(FeatureStats.VIDEO_CROP_RATIO, videoFixedCropRatio);
                return;
            case "key_video_local_preview_mirror":
                FeatureStats.record(FeatureStats.LOCAL_PREVIEW_MIRROR);
                videoEngine.setPreviewMirror((boolean) value);
                return;
            case "key_video_transport_mirror":
                FeatureStats.record(FeatureStats.TRANSPORT_MIRROR);
                videoEngine.setTransportMirror((boolean) value);
                return;
            case "key_audio_adjust_playback_signal_volume":
                audioEngine.adjustPlaybackSignalVolume((int) value);
                return;
            case "key_audio_adjust_captured_signal_volume":
                audioEngine.adjustCapturedSignalVolume((int) value);
                return;
            // Each non-null field is applied on its own, and the mode must also pass
            // RtcAgcMode.isSupported.
            case "key_audio_effect_agc_config": {
                RtcAgcConfig config = (RtcAgcConfig) value;
                if (config.mode != null && RtcAgcMode.isSupported(config.mode)) {
                    audioEngine.setAgcMode(config.mode);
                }
                if (config.limiterEnabled != null) {
                    audioEngine.setAgcLimiterEnabled(config.limiterEnabled);
                }
                if (config.compressionGainDb != null) {
                    audioEngine.setAgcCompressionGain(config.compressionGainDb);
                }
                if (config.targetLevelDbfs != null) {
                    audioEngine.setAgcTargetLevel(config.targetLevelDbfs);
                }
                return;
            }
            // Only the SDK-priority string turns far-end AGC on; any other string turns it off.
            case "key_audio_effect_far_end_automatic_gain_control":
                if ("audio_effect_mode_sdk_builtin_priority".equals((String) value)) {
                    audioEngine.setFarEndAgcEnabled(true);
                } else {
                    audioEngine.setFarEndAgcEnabled(false);
                }
                return;
            case "key_audio_effect_far_end_agc_config": {
                RtcAgcConfig config1 = (RtcAgcConfig) value;
                if (config1.mode != null && RtcAgcMode.isSupported(config1.mode)) {
                    audioEngine.setFarEndAgcMode(config1.mode);
                }
                if (config1.limiterEnabled != null) {
                    audioEngine.setFarEndAgcLimiterEnabled(config1.limiterEnabled);
                }
                if (config1.compressionGainDb != null) {
                    audioEngine.setFarEndAgcCompressionGain(config1.compressionGainDb);
                }
                if (config1.targetLevelDbfs != null) {
                    audioEngine.setFarEndAgcTargetLevel(config1.targetLevelDbfs);
                }
                return;
            }
            case "key_audio_external_capture":
                audioEngine.setExternalSource((boolean) value);
                return;
            // The value is cast to Pair; see handleFeatureRequest.
            case "key_sdk_feature_statistics":
                handleFeatureRequest((Pair) value);
                return;
            case "key_sdk_enable_gpl":
                EngineGlobals.gplEnabled = (boolean) value;
                return;
            case "key_audio_special_codec":
                specialAudioCodec = (int) value;
                return;
            case "key_audio_capture_default_sample_rate":
                AudioDeviceParameters.setCaptureSampleRate((int) value);
                return;
            case "key_audio_playback_default_sample_rate":
                AudioDeviceParameters.setPlaybackSampleRate((int) value);
                return;
            case "key_audio_process_dump_flag_debug":
                audioEngine.setDumpFlag((int) value);
                return;
            // Unknown keys are logged and ignored.
            default:
                Trace.error(TAG, "set parameter [" + key.toUpperCase() + "] unsupported!");
                return;
        }
        // Reached only from cases that break after setting statId.
        FeatureStats.record(statId);
    }

    /**
     * Creates an audio_dump folder under savePath when it is missing; returns null for an empty
     * path.
     */
    private String getAudioDumpDir(String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }
        File file = new File(savePath, "audio_dump");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Ignored unless running. A negative bitrate skips the stored figures but is still forwarded.
     * The video engine receives the value ×1000 (500 becomes 500000), and only while it is
     * sending.
     */
    private void handleBitrateRequest(int bitrate, int bitrateScale, float width) {
        Trace.debug(TAG, "onRequestChangeVideoBitrate->" + bitrate + "" + bitrateScale + ", res:" + width);
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (bitrate >= 0) {
            videoBitrate = bitrate;
            videoBitrateLevel = bitrateScale;
            videoBitrateRes = width;
        }
        if (videoEngine.isSending()) {
            videoEngine.updateBitrate(bitrate * 1000, bitrateScale, width);
        }
    }

    /**
     * Records the device in the compat config and tells the audio engine, then posts the change
     * with the set of available devices.
     */
    private void handleAudioDeviceChanged(int device, Set<Integer> set, boolean hasBluetooth) {
        CompatConfig.setCurrentAudioDevice(device);
        VoiceEngine engine = audioEngine;
        if (engine != null) {
            engine.setAudioDevice(device);
        }
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioDeviceChanged(device, set, hasBluetooth);
            }
        });
    }

    /**
     * Copies the RTT and loss rates out of the pooled info and recycles it before posting; with
     * null info, the stats keep their defaults.
     */
    private void handleNetQuality(long uid, int netQuality, NetStatInfo info) {
        Trace.info(TAG, "onNetQualityChange->" + netQuality);
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        NetStats stats = new NetStats();
        if (info != null) {
            stats.rtt = info.getRtt();
            stats.audioLostRate = info.getAudioLostRate();
            stats.videoLostRate = info.getVideoLostRate();
            info.recycle();
        }
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onNetworkQuality(uid, netQuality, stats);
            }
        });
    }

    /**
     * Synchronized with handleConnected, so a join cannot slip between the joined check and the
     * replay of parked joins. Before connect, the join is parked, and a second report for the same
     * uid overwrites the first. A uid already known is treated as a rejoin: its audio and video
     * channels are torn down and rebuilt below, while its first UserInfo, join time included, is
     * kept.
     */
    private synchronized void handleUserJoin(long uid, PeopleJoinInfo info) {
        Trace.info(TAG, "onUserJoin->" + uid + ", " + info.toString());
        if (!joined.get()) {
            pendingJoinedUsers.put(uid, info);
            Trace.info(TAG, "pending user");
            return;
        }
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (remoteUsers.containsKey(uid)) {
            videoEngine.stopRender(uid);
            videoEngine.stopReceive(uid);
            videoEngine.deleteChannel(uid);
            audioEngine.stopPlayout(uid);
            audioEngine.stopReceive(uid);
            audioEngine.deleteChannel(uid);
        } else {
            UserInfo user = new UserInfo();
            user.uid = uid;
            user.protocolVersion = (int) info.getProtocolVersion();
            user.clientType = info.getClientType();
            user.energy = info.getEnergy();
            user.joinTime = SystemClock.elapsedRealtime();
            remoteUsers.put(uid, user);
            // Energy 0 marks a low-energy user.
            if (user.energy == 0) {
                lowEnergyUsers.put(uid, user);
                Trace.info(TAG, "user " + uid + " is low energy!");
            }
        }
        if (statsMonitor != null) {
            statsMonitor.onUserJoined(uid);
        }
        // Opens voice playout and video receive for this user, then re-applies the live frame rate
        // cap for the new user count.
        startVoicePlayout(uid);
        startVideoReceive(uid);
        updateVideoBitrateForUsers();
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onUserJoined(uid);
            }
        });
    }

    private void postEventAtFront(Handler handler, EventTask task) {
        if (handler != null) {
            Dispatcher.postAtFront(handler, task);
        }
    }

    /**
     * Runs once per join, because the compareAndSet on joined turns later connect callbacks, such
     * as those after reconnects, into no-ops. It fixes the session protocol version as the smaller
     * of both sides, adds the local user, negotiates codecs and resolution, starts audio routing
     * and sending, and finally replays the parked joins.
     */
    private void handleConnected(ConnectInfo connectInfo) {
        synchronized (this) {
            Trace.info(TAG, "onConnected");
            Trace.info(TAG, connectInfo.toString());
            if (status.get() != 3) {
                Trace.info(TAG, "status not running");
                return;
            }
            if (!joined.compareAndSet(false, true)) {
                Trace.info(TAG, "reConnecting");
                return;
            }
            // Static and volatile; startVoiceSend reads it to pick the send delay.
            protocolVersion = (int) Math.min(connectInfo.getLocalProtocolVersion(),
                    connectInfo.getRemoteProtocolVersion());
            Trace.info(TAG, "my protocol version -> " + connectInfo.getLocalProtocolVersion());
            Trace.info(TAG, "remote protocol version -> " + connectInfo.getRemoteProtocolVersion());
            UserInfo self = new UserInfo();
            self.uid = rtcConfig.userId;
            self.protocolVersion = protocolVersion;
            remoteUsers.put(rtcConfig.userId, self);
            if (statsMonitor != null) {
                statsMonitor.onSelfJoined(rtcConfig.userId);
            }
            int preferredCodec = AudioSettings.getPreferredCodec(multiMode);
            if (specialAudioCodec != -1) {
                Trace.error(TAG, "has special audio codec = " + specialAudioCodec);
                preferredCodec = specialAudioCodec;
            }
            // Picks a digit from the peer's codec value and the local preference, favoring
            // leftmost positions and digits found in both. For 41 and 4, digit 4 scores 255+255
            // and digit 1 scores 254, so 4 wins. An unsupported result falls back to 4.
            audioCodec = mostFrequentDigit((int) connectInfo.getAudioCodec(), preferredCodec);
            if (!RtcAudioCodec.isSupported(audioCodec)) {
                Trace.error(TAG, "confirm audio codec not supported(" + audioCodec + ")");
                audioCodec = 4;
            }
            Trace.info(TAG, "audio codec for encoder = " + audioCodec);
            videoCodec = (int) connectInfo.getVideoCodec();
            Trace.info(TAG, "video codec index -> " + videoCodec);
            Trace.info(TAG, "video other decode resolution index -> " + connectInfo.getDecodeResolution());
            // The peer's decode resolution bounds what may be encoded: an encode index of 6 with a
            // peer decode index of 4 becomes 4.
            maxVideoEncodeRes = (int) connectInfo.getDecodeResolution();
            videoEncodeRes = Math.min(videoEncodeRes, maxVideoEncodeRes);
            Trace.info(TAG, "video encode resolution max = " + maxVideoEncodeRes + ", current = " + videoEncodeRes);
            // High-quality audio needs protocol 24 or newer.
            if (protocolVersion < 24) {
                Trace.info(TAG, "disable audio high quality");
                audioHighQuality = false;
            }
            if (protocolVersion >= 39 && !multiMode) {
                Trace.info(TAG, "video use high profile!");
            }
            // Posted at the front of the main queue, so the app sees the call established ahead of
            // events already waiting there.
            postEventAtFront(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    Trace.info(TAG, "notify onCallEstablished");
                    handler.onCallEstablished();
                }
            });
            // Route 0 with video and 2 for audio-only, the same codes setSpeakerphoneOn uses for
            // speaker on and off; proximity is enabled only for audio-only calls.
            audioDeviceSelector.start(videoEnabled ? 0 : 2, audioCallProximity, this);
            audioDeviceSelector.setProximityEnabled(!videoEnabled && audioCallProximity);
            // Multi mode always passes net type 0.
            BandwidthManager.getInstance().setNetType(multiMode ? 0 : NetTypes.fromNetType(connectInfo.getNetType()));
            if (isAudience()) {
                Trace.info(TAG, "role is audience");
            } else {
                // A failed voice send is reported as device event 3002, but video send still
                // starts.
                if (!startVoiceSend()) {
                    postEvent(mainHandler, new EventTask(eventHandler) {
                        @Override
                        void dispatch(IRtcEventHandler handler) {
                            handler.onDeviceEvent(3002, "start voice send error");
                        }
                    });
                }
                startVideoSend();
            }
            // onPeopleJoined only queues work on the worker, so each replayed join runs after this
            // block, when joined is already true.
            int size = pendingJoinedUsers.size();
            for (int i = 0; i < size; i++) {
                long uid = pendingJoinedUsers.keyAt(i);
                onPeopleJoined(uid, pendingJoinedUsers.get(uid));
            }
            pendingJoinedUsers.clear();
        }
    }

    /**
     * Always updates the login state, connect code, public IP and connect timers, but acts on the
     * result only when it answers a pending login or relogin, both consumed atomically here. Code
     * 200 clears retry state. Code 101 starts a deferred relogin, or retries a relogin up to two
     * attempts before reporting disconnect 1. Every successful multi-mode login that gets past
     * these checks also simulates the connect through notifyLiveConnected.
     */
    private void handleLoginResult(LoginResInfo loginResInfo) {
        NEMediaEngine engine = mediaEngine;
        if (engine != null) {
            engine.setLoginState(loginResInfo.getCode() == 200L);
        }
        boolean wasLoginPending = loginPending.compareAndSet(true, false);
        boolean wasReconnecting = reconnecting.compareAndSet(true, false);
        connectState = (int) loginResInfo.getCode();
        if (StringUtils.isNotEmpty(loginResInfo.getPublicIp())) {
            publicIp = loginResInfo.getPublicIp();
        }
        StatsMonitor monitor = statsMonitor;
        if (monitor != null) {
            if (connectState == 101) {
                monitor.onLoginTimeout();
            } else if (connectState == 200) {
                monitor.getConnectTimer().markConnected();
                Trace.info(TAG, "onConnectedServer, signalElapsed->" + statsMonitor.getConnectTimer().getSignalElapsed()
                        + ", connectElapsed->" + statsMonitor.getConnectTimer().getConnectElapsed());
            }
        }
        // -1 when no StatsMonitor measures the time.
        int elapsed = statsMonitor == null ? -1 : statsMonitor.getConnectTimer().getTotalElapsed();
        if (!wasLoginPending && !wasReconnecting) {
            return;
        }
        Trace.info(TAG, "onConnectedServer->" + loginResInfo.toString());
        if (status.get() != 3) {
            Trace.info(TAG, "");
            return;
        }
        // High-quality audio survives only if it was requested, is granted by the server and is
        // supported by the audio engine.
        audioHighQuality = audioHighQuality && loginResInfo.isHighQualityAudioSupported()
                && audioEngine.isHighQualitySupported();
        if (connectState == 200) {
            pendingRelogin.set(false);
            reloginCount.set(0);
        } else if (connectState == 101 && pendingRelogin.get()) {
            Trace.info(TAG, "relogin from pending reconnect!");
            if (tryRelogin()) {
                Trace.info(TAG, "");
                return;
            }
        }
        // The first login's result, success or failure, is the app's answer to joinChannel; a
        // timeout also files a call report.
        if (wasLoginPending) {
            postEventAtFront(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onJoinedChannel((int) loginResInfo.getCode(), loginResInfo.getAudioRecordFile(),
                            loginResInfo.getVideoRecordFile(), elapsed);
                }
            });
            if (connectState == 101) {
                reportCallStats();
            }
        } else if (connectState != 101) {
            // For a relogin, success is silent, and any other code that is not a timeout is
            // reported as a join result.
            if (connectState != 200) {
                postEventAtFront(mainHandler, new EventTask(eventHandler) {
                    @Override
                    void dispatch(IRtcEventHandler handler) {
                        handler.onJoinedChannel((int) loginResInfo.getCode(), loginResInfo.getAudioRecordFile(),
                                loginResInfo.getVideoRecordFile(), elapsed);
                    }
                });
            }
        } else if (reloginCount.get() < 2) {
            // A relogin timeout is retried while fewer than 2 attempts were counted; after that
            // the app is told of disconnect 1 and the call is reported.
            Trace.info(TAG, "relogin timeout, try again!");
            tryRelogin();
        } else {
            postEvent(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onDisconnectServer(1);
                }
            });
            reportCallStats();
        }
        // Relogins land here too; handleConnected ignores the repeat because joined is already
        // set.
        if (connectState == 200 && multiMode) {
            notifyLiveConnected();
        }
    }

    /**
     * Ignored unless running, the payload is non-null and the sender is known. The payload is
     * parsed as JSON; when its integer field equals 1, it becomes a key frame request, and
     * malformed JSON is printed and dropped.
     */
    private void handleNotifyKeyFrame(String data, long from) {
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (data != null && remoteUsers.containsKey(from)) {
            try {
                if (new JSONObject(data).getInt("") == 1) {
                    onRequestKeyFrame(from);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs in again when the engine asks for a restart or the address differs from the one the
     * last login reported.
     */
    private void handlePublicIpChange(String ip, boolean restart) {
        Trace.info(TAG, "onPublicIpChange:" + ip + "@" + restart);
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (restart || !publicIp.equals(ip)) {
            tryRelogin();
        }
    }

    /**
     * Without the permissions, neither lock is touched, in either direction.
     */
    private void setLocksHeld(boolean held) {
        if (PermissionUtils.hasLockPermissions(EngineGlobals.appContext)) {
            setWifiLockHeld(held);
            setWakeLockHeld(held);
        }
    }

    /**
     * Reads one parameter and returns null for unknown keys, which getParameters then removes from
     * its result. Several keys report live engine state while running and stored settings
     * otherwise.
     */
    private Object getParameterValue(String key) {
        switch (key) {
            case "key_video_encoder_mode":
                // While running, the real encoder state is reported, so auto resolves to hardware
                // or software.
                if (status.get() == 3) {
                    return videoEngine.isHardwareEncoding() ? "media_codec_hardware" : "media_codec_software";
                }
                return getDefaultEncoderMode();
            case "key_video_decoder_mode":
                // Only one-to-one calls report the live decoder, using the first peer found.
                if (status.get() == 3 && !multiMode) {
                    return videoEngine.isHardwareDecoding(getFirstRemoteUid())
                            ? "media_codec_hardware" : "media_codec_software";
                }
                return getDefaultDecoderMode();
            case "key_video_supported_hw_encoder":
                return VideoCapability.isHwEncoderSupported();
            case "key_video_supported_hw_decoder":
                return VideoCapability.isHwDecoderSupported();
            case "key_audio_effect_acoustic_echo_canceler":
                return getAecMode();
            case "key_audio_effect_noise_suppressor":
                return getNsMode();
            case "key_audio_effect_automatic_gain_control":
                return getAgcMode();
            case "key_server_audio_record":
                return serverAudioRecord;
            case "key_server_video_record":
                return serverVideoRecord;
            case "key_server_record_speaker":
                return serverRecordSpeaker;
            case "key_server_record_mode":
                return serverRecordMode;
            case "key_audio_call_proximity":
                return audioCallProximity;
            case "key_video_quality": {
                VideoSize size = videoEngine.getCaptureSize();
                // While capturing, quality is derived from the actual capture size rather than the
                // stored setting.
                return videoEngine.isCapturing() ? VideoCapability.getQualityForSize(size.width, size.height)
                        : videoQuality;
            }
            case "key_video_rotate_in_rending":
                return videoRotateInRendering;
            case "key_session_multi_mode_user_role":
                return userRole;
            case "key_session_multi_mode":
                return multiMode;
            case "key_video_fps_reported":
                return videoFpsReported;
            case "key_device_default_rotation":
                return deviceDefaultRotation;
            case "key_device_fixed_rotation":
                // 0 when no fixed rotation was set.
                return deviceFixedRotation ? deviceDefaultRotation : 0;
            case "key_device_rotation_fixed_offset":
                return rotationFixedOffset;
            case "key_video_max_bitrate":
                return videoMaxBitrate;
            case "key_session_live_mode":
                return isLiveMode();
            case "key_session_live_url":
                return liveUrl;
            case "key_video_frame_rate": {
                VideoSize size = videoEngine.getCaptureSize();
                return videoEngine.isCapturing() ? size.frameRate : videoFrameRate;
            }
            case "key_video_frame_filter":
                return videoEngine.isFrameFilterEnabled();
            case "key_video_frame_filter_format":
                return videoEngine.getFrameFilterFormat();
            case "key_audio_frame_filter":
                return audioEngine.isFrameFilterEnabled();
            case "key_audio_report_speaker":
                return audioEngine.isReportSpeaker();
            case "key_session_live_compositing_layout":
                return liveCompositingLayout;
            case "key_audio_high_quality":
                return audioHighQuality;
            case "key_server_live_record":
                return serverLiveRecord;
            case "key_video_capture_orientation":
                return videoCaptureOrientation;
            case "key_video_fixed_crop_ratio":
                return videoFixedCropRatio;
            case "key_video_local_preview_mirror":
                return videoEngine.isPreviewMirror();
            case "key_video_transport_mirror":
                return videoEngine.isTransportMirror();
            case "key_audio_external_capture":
                return audioEngine.isExternalSource();
            case "key_sdk_enable_gpl":
                return EngineGlobals.gplEnabled;
            case "key_audio_special_codec":
                return specialAudioCodec;
            case "key_audio_capture_default_sample_rate":
                return AudioDeviceParameters.getCaptureSampleRate();
            case "key_audio_playback_default_sample_rate":
                return AudioDeviceParameters.getPlaybackSampleRate();
            default:
                Trace.error(TAG, "get parameter [" + key.toUpperCase() + "] unsupported!");
                return null;
        }
    }

    /**
     * The partial wake lock is created once and is not reference counted, so one release frees it
     * however often acquire ran; a released lock is dropped and recreated next time.
     */
    @SuppressLint("WakelockTimeout")
    private void setWakeLockHeld(boolean held) {
        Trace.info(TAG, (held ? "acquire" : "release") + " partial wake lock");
        if (held) {
            PowerManager powerManager = (PowerManager) EngineGlobals.appContext.getSystemService(Context.POWER_SERVICE);
            if (wakeLock == null && powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.netease.nrtc::wakeLock");
                wakeLock.setReferenceCounted(false);
            }
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * Loads the native library, then throws Error (not Exception) when the native build does not
     * match.
     */
    private void initNativeLibrary() throws Error {
        LibraryLoader.load("");
        checkNativeLibVersion();
    }

    /**
     * Ignored unless running; forwarded only while the video engine is sending.
     */
    private void handleVideoDropFrame(int type, int mSeconds) {
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (videoEngine.isSending()) {
            videoEngine.dropFrame(type, mSeconds);
            Trace.info(TAG, "onVideoDropFrame->(flag=" + type + ", long time drop=" + mSeconds + ")");
        }
    }

    /**
     * Tears down the user's audio (playout, receive, channel) and then video (render, receive,
     * channel), drops the user from both maps and re-applies the live frame rate cap. Without a
     * StatsMonitor, the app gets placeholder stats with -1 for duration and freeze rate.
     */
    private void handleUserLeave(long uid, int leaveType) {
        synchronized (this) {
            Trace.info(TAG, "onUserLeave->" + uid + " #" + leaveType);
            if (status.get() != 3) {
                Trace.info(TAG, "status not running");
                return;
            }
            stopVoicePlayout(uid);
            stopVoiceReceiving(uid);
            deleteVoiceChannel(uid);
            stopVideoRendering(uid);
            stopVideoReceive(uid);
            deleteVideoChannel(uid);
            remoteUsers.remove(uid);
            lowEnergyUsers.remove(uid);
            updateVideoBitrateForUsers();
            Trace.info(TAG, "user remained->" + remoteUsers.size());
            RtcStats stats;
            if (statsMonitor != null) {
                stats = statsMonitor.onUserLeft(uid);
            } else {
                stats = new RtcStats();
                stats.uid = uid;
                stats.duration = -1L;
                stats.freezeSessionRate = -1;
            }
            postEvent(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onUserLeave(uid, stats, leaveType);
                }
            });
        }
    }

    /**
     * Always stored; pushed to the media engine only while running, otherwise sent with the next
     * login config.
     */
    private void setLiveUrl(String url) {
        liveUrl = url;
        if (status.get() == 3) {
            mediaEngine.setLiveUrl(liveUrl);
        }
    }

    /**
     * High-performance wifi lock, taken only when wifi is obtaining an address or is connected. It
     * is not reference counted, so one release frees it.
     */
    private void setWifiLockHeld(boolean held) {
        Trace.info(TAG, (held ? "acquire" : "release") + " high performance wifi lock");
        if (held) {
            WifiManager manager = (WifiManager) EngineGlobals.appContext.getSystemService(Context.WIFI_SERVICE);
            if (manager != null) {
                wifiLock = manager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "com.netease.nrtc::wifiLock");
                wifiLock.setReferenceCounted(false);
                if (!wifiLock.isHeld()) {
                    WifiInfo wifiInfo = manager.getConnectionInfo();
                    if (wifiInfo != null) {
                        NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                        if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR
                                || state == NetworkInfo.DetailedState.CONNECTED) {
                            wifiLock.acquire();
                        }
                    }
                }
            }
        } else {
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                wifiLock = null;
            }
        }
    }

    // 按位置加权统计两个数字中各位数字的得分，取得分最高（同分取较小）的数字
    private static int mostFrequentDigit(int a, int b) {
        // Each digit of a gets the weight 255 minus its index, so leftmost digits weigh most; a
        // repeated digit keeps the weight of its last position.
        String sa = String.valueOf(a);
        String sb = String.valueOf(b);
        Map<Character, Integer> map = new HashMap<>();
        for (int i = 0; i < sa.length(); i++) {
            map.put(sa.charAt(i), 0xFF - i);
        }
        // Digits of b add their own positional weight to any score from a, so a digit found in
        // both numbers roughly doubles its score.
        for (int i = 0; i < sb.length(); i++) {
            Character ch = sb.charAt(i);
            Integer val = map.get(ch);
            if (val == null) {
                val = 0xFF - i;
            } else {
                val += 0xFF - i;
            }
            map.put(ch, val);
        }
        // The highest score wins, and on a tie the smaller digit wins. For 41 and 14, both 1 and 4
        // score 509, so 1 is returned.
        int score = 0;
        int digit = -1;
        for (Character ch : map.keySet()) {
            int value = map.get(ch);
            if (value > score) {
                digit = Integer.parseInt(Character.toString(ch));
                score = value;
            }
            if (value == score) {
                int sub = Integer.parseInt(Character.toString(ch));
                digit = digit > sub ? sub : digit;
            }
        }
        return digit;
    }

    /**
     * Compares the Java-side version code with that of the native build.
     */
    private void checkNativeLibVersion() throws Error {
        if (IRtcEngine.versionCode() != NativeVersion.buildVersionCode()) {
            throw new Error("native lib version wrong!!!");
        }
        Log.d(TAG, "check nrtc_sdk.so ok");
    }

    /**
     * Filter 1 only when the app is debuggable or debug mode is on, and it is an internal app; 3
     * in every other case, the same rule buildEngineConfig uses for the native trace level. The
     * log file lives in logDir, which is created when missing.
     */
    private void initTrace() {
        Trace.init();
        Trace.setTraceFilter(!DebugEnv.isDebuggable(EngineGlobals.appContext)
                && !DebugEnv.isDebugEnabled() || !DebugEnv.isInternalApp(EngineGlobals.appContext) ? 3 : 1);
        if (!StringUtils.isEmpty((CharSequence) logDir)) {
            File paths = new File(logDir);
            if (!paths.exists()) {
                paths.mkdirs();
            }
            Trace.setTraceFile(new File(logDir, "nrtc_sdk.log").getAbsolutePath(), false);
        }
    }

    /**
     * All engines and the recorder are constructed before any is initialized, and MonitorService
     * starts before the voice engine is created.
     */
    private void createEngines() throws RuntimeException {
        mediaEngine = new NEMediaEngine(this);
        audioEngine = new VoiceEngine(EngineGlobals.appContext, this, this, getAudioDumpDir(logDir));
        videoEngine = new VideoEngine(EngineGlobals.appContext, this, this);
        recorder = RecorderFactory.create();

        // A failed media engine init aborts the constructor.
        if (!Checks.checkResult(mediaEngine.init(), TAG, "")) {
            throw new RuntimeException("net engine init error");
        }

        MonitorService.getInstance().start();
        if (!Checks.checkResult(audioEngine.create(), TAG, "")) {
            throw new RuntimeException("voe create error");
        }

        // Video engine creation is checked and logged but never fatal.
        VideoEngine engine = videoEngine;
        if (engine != null) {
            Checks.checkResult(engine.create(), TAG, "");
        }
    }

    private void initAudioEffects() {
        audioEffectLoader = AudioEffectLoader.create(this);
        audioEngine.setEffectLoader(audioEffectLoader);
    }

    /**
     * Clears per-session state at the start of each join. Parameters set earlier stay as they are,
     * since resetDefaults runs only in the constructor.
     */
    private void resetSessionState() {
        pendingJoinedUsers.clear();
        remoteUsers.clear();
        lowEnergyUsers.clear();
        lastKeyFrameTime = 0L;
        audioEffectMode.set(-1);
    }

    /*
     * 设置全体变量的缺省值。
     */
    private void resetDefaults() {
        // Runs only from the constructor, so settings made through parameters persist across later
        // joins.
        serverAudioRecord = false;
        serverVideoRecord = false;
        serverRecordSpeaker = false;
        serverRecordMode = 0;
        audioCallProximity = true; // 默认听筒
        videoRotateInRendering = true;
        videoQuality = 0;
        // Role 1 is audience, so a multi-mode join sends nothing unless another role was set.
        userRole = 1;
        multiMode = false;
        videoFpsReported = false;
        deviceDefaultRotation = 0;
        deviceFixedRotation = false;
        rotationFixedOffset = 0;
        liveMode = false;
        liveUrl = null;
        // Default frame rate is 15 fps.
        videoFrameRate = 15;
        liveCompositingLayout = null;
        audioHighQuality = false;
        localVideoMuted = false;
        localAudioMuted = false;
        serverLiveRecord = false;
        videoCaptureOrientation = 0;
        videoFixedCropRatio = 0;
        videoMaxBitrate = -1;
        specialAudioCodec = -1;
        audioRecordingType = 4;
    }

    /**
     * uid -1 opens a channel and starts receiving for every peer, skipping any that throws, then
     * starts playout for all at once. A single uid gets channel, receive and playout, and the
     * local uid does nothing.
     */
    private void startVoicePlayout(long uid) {
        Trace.info(TAG, "startVoicePlayout ->" + uid);
        if (rtcConfig.userId != uid) {
            if (uid == -1L) {
                for (Long id : remoteUsers.keySet()) {
                    long remoteUid = id;
                    if (remoteUid != rtcConfig.userId) {
                        try {
                            audioEngine.createChannel(remoteUid);
                            audioEngine.startReceive(remoteUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                audioEngine.startAllPlayout();
            } else {
                audioEngine.createChannel(uid);
                audioEngine.startReceive(uid);
                audioEngine.startPlayout(uid);
            }
        }
        Trace.info(TAG, "startVoicePlayout done");
    }

    /**
     * Maps orientation codes 1, 2 and 3 to 270, 180 and 90 degrees and anything else to 0, then
     * adds the fixed offset modulo 360. Code 2 with an offset that converts to 270 degrees gives
     * 90. Only a change is pushed to the video engine.
     */
    private void updateOrientation(int orientation) {
        int rotation = 0;
        switch (orientation) {
            case 1:
                rotation = 270;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
                rotation = 90;
                break;
            default:
                break;
        }
        rotation = (rotation + RotationUtils.toDegrees(rotationFixedOffset)) % 360;
        if (rotation != videoOrientation) {
            videoOrientation = rotation;
            Trace.info(TAG, "orientationChanged -> " + videoOrientation);
            VideoEngine engine = videoEngine;
            if (engine != null) {
                engine.setDeviceRotation(videoOrientation);
            }
        }
    }

    /**
     * Same shape as startVoicePlayout: -1 means every peer, a failure for one peer is skipped and
     * the local uid is ignored.
     */
    private void stopVoiceReceiving(long uid) {
        Trace.info(TAG, "stopVoiceReceiving ->" + uid);
        if (rtcConfig.userId != uid) {
            if (uid == -1L) {
                for (Long id : remoteUsers.keySet()) {
                    long remoteUid = id;
                    if (remoteUid != rtcConfig.userId) {
                        try {
                            audioEngine.stopReceive(remoteUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                audioEngine.stopReceive(uid);
            }
        }
        Trace.info(TAG, "stopVoiceReceiving done");
    }

    /**
     * Audience exists only in multi mode, as role 1.
     */
    private boolean isAudience() {
        return multiMode && userRole == 1;
    }

    /**
     * Hardware counts only when the device supports it: forced means hardware, merely enabled
     * means auto.
     */
    private String getDefaultEncoderMode() {
        if (VideoCapability.isHwEncoderSupported()) {
            if (VideoCapability.isHwEncoderForced()) {
                return "media_codec_hardware";
            }
            if (VideoCapability.isHwEncoderEnabled()) {
                return "media_codec_auto";
            }
        }
        return "media_codec_software";
    }

    /**
     * Ignored unless running. In multi mode, a code 1 disconnect triggers a relogin while fewer
     * than 2 attempts are counted, and code 3 leaves the channel. The app is told only when no
     * relogin is in progress, so a disconnect that is being recovered stays silent.
     */
    private void handleServerDisconnect(int returnCode) {
        Trace.info(TAG, "onDisconnectServer:" + returnCode);
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (isMultiMode() && returnCode == 1 && needsRelogin() && reloginCount.getAndIncrement() < 2) {
            Trace.info(TAG, "disconnect server, login again!");
            tryRelogin();
        }
        if (returnCode == 3) {
            leaveChannel();
        }
        if (!reconnecting.get()) {
            postEvent(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onDisconnectServer(returnCode);
                }
            });
        }
    }

    /**
     * Tells the StatsMonitor before each voice channel is deleted; -1 covers every peer and skips
     * failures.
     */
    private void deleteVoiceChannel(long uid) {
        Trace.info(TAG, "deleteVoiceChannel ->" + uid);
        if (rtcConfig.userId != uid) {
            if (uid == -1L) {
                for (Long id : remoteUsers.keySet()) {
                    long remoteUid = id;
                    if (remoteUid != rtcConfig.userId) {
                        try {
                            if (statsMonitor != null) {
                                statsMonitor.onUserAudioRemoved(remoteUid);
                            }
                            audioEngine.deleteChannel(remoteUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                StatsMonitor monitor = statsMonitor;
                if (monitor != null) {
                    monitor.onUserAudioRemoved(uid);
                }
                audioEngine.deleteChannel(uid);
            }
        }
        Trace.info(TAG, "deleteVoiceChannel done");
    }

    private String getDefaultDecoderMode() {
        if (VideoCapability.isHwDecoderSupported()) {
            if (VideoCapability.isHwDecoderForced()) {
                return "media_codec_hardware";
            }
            if (VideoCapability.isHwDecoderEnabled()) {
                return "media_codec_auto";
            }
        }
        return "media_codec_software";
    }

    /**
     * Forwarded only while running.
     */
    private void handleProtocolIncompatible(int version) {
        Trace.info(TAG, "onProtocolIncompatible->" + version);
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onProtocolIncompatible(version);
            }
        });
    }

    /**
     * Unlike the other -1 loops, a failure for one peer here is not caught and ends the loop.
     */
    private void stopVoicePlayout(long uid) {
        Trace.info(TAG, "stopVoicePlayout ->" + uid);
        if (rtcConfig.userId != uid) {
            if (uid == -1L) {
                for (Long id : remoteUsers.keySet()) {
                    long remoteUid = id;
                    if (remoteUid == rtcConfig.userId) {
                        continue;
                    }
                    audioEngine.stopPlayout(remoteUid);
                }
            } else {
                audioEngine.stopPlayout(uid);
            }
        }
        Trace.info(TAG, "stopVoicePlayout done");
    }

    /**
     * Reverses the AEC parameter mapping: disabled, or enabled with SDK or platform priority.
     */
    private String getAecMode() {
        return AudioSettings.isAecEnabled()
                ? !AudioSettings.isAecSdkPriority() ? "audio_effect_mode_platform_builtin_priority"
                : "audio_effect_mode_sdk_builtin_priority" : "audio_effect_mode_disable";
    }

    /**
     * Calls the handler directly on the worker thread instead of posting to the main looper.
     */
    private void handleLiveEvent(int taskID) {
        Trace.info(TAG, "onLiveEvent:" + taskID);
        IRtcEventHandler handler = eventHandler;
        if (handler != null) {
            handler.onLiveEvent(taskID);
        }
    }

    /**
     * Each user's video version comes from the lower of the local native protocol and the user's
     * own; for example, min(39, 13) maps to 2. uid -1 covers every entry in remoteUsers. Passing
     * the local uid returns false and does nothing.
     */
    private boolean startVideoReceive(long uid) {
        Trace.info(TAG, "startVideoReceive ->" + uid);
        boolean success = true;
        if (rtcConfig.userId != uid) {
            if (uid == -1L) {
                for (UserInfo rm : remoteUsers.values()) {
                    videoEngine.setRemoteVersion(rm.uid, protocolToVideoVersion(Math.min(
                            NEMediaEngine.getProtocolVersion(), rm.protocolVersion)));
                    videoEngine.createChannel(rm.uid, videoCodec, videoSendFlag, false);
                    videoEngine.setSendVersion(rm.uid, protocolToVideoVersion(Math.min(
                            NEMediaEngine.getProtocolVersion(), rm.protocolVersion)));
                    videoEngine.startReceive(rm.uid);
                    videoEngine.startRender(rm.uid);
                    mediaEngine.startVideoReceive(rm.uid);
                }
            } else {
                UserInfo rm = remoteUsers.get(uid);
                if (rm != null) {
                    videoEngine.setRemoteVersion(rm.uid, protocolToVideoVersion(Math.min(
                            NEMediaEngine.getProtocolVersion(), rm.protocolVersion)));
                    videoEngine.createChannel(rm.uid, videoCodec, videoSendFlag, false);
                    videoEngine.setSendVersion(rm.uid, protocolToVideoVersion(Math.min(
                            NEMediaEngine.getProtocolVersion(), rm.protocolVersion)));
                    videoEngine.startReceive(rm.uid);
                    videoEngine.startRender(rm.uid);
                    mediaEngine.startVideoReceive(rm.uid);
                }
            }
        } else {
            success = false;
        }
        Trace.info(TAG, "startVideoReceive done");
        return success;
    }

    /**
     * Codes 1 to 5 become app events 3001 to 3005; anything else becomes 0.
     */
    private static int mapAudioDeviceEvent(int event) {
        switch (event) {
            case 1:
                return 3001;
            case 2:
                return 3002;
            case 3:
                return 3003;
            case 4:
                return 3004;
            case 5:
                return 3005;
            default:
                return 0;
        }
    }

    private String getNsMode() {
        return AudioSettings.isNsEnabled()
                ? !AudioSettings.isNsSdkPriority() ? "audio_effect_mode_platform_builtin_priority"
                : "audio_effect_mode_sdk_builtin_priority" : "audio_effect_mode_disable";
    }

    /**
     * Unlike the voice helpers, these video helpers do not skip the local uid.
     */
    private void deleteVideoChannel(long uid) {
        Trace.info(TAG, "deleteVideoChannel ->" + uid);
        if (uid == -1L) {
            for (UserInfo user : remoteUsers.values()) {
                videoEngine.deleteChannel(user.uid);
            }
        } else {
            videoEngine.deleteChannel(uid);
        }
        Trace.info(TAG, "deleteVideoChannel done");
    }

    /**
     * Codes 1, 2 and 4 become 3101, 3102 and 3104; other codes, 3 included, become 0.
     */
    private static int mapAudioMixingEvent(int event) {
        switch (event) {
            case 1:
                return 3101;
            case 2:
                return 3102;
            case 4:
                return 3104;
            default:
                return 0;
        }
    }

    private String getAgcMode() {
        return AudioSettings.isAgcEnabled()
                ? !AudioSettings.isAgcSdkPriority() ? "audio_effect_mode_platform_builtin_priority"
                : "audio_effect_mode_sdk_builtin_priority" : "audio_effect_mode_disable";
    }

    private void stopVideoRendering(long uid) {
        Trace.info(TAG, "stopVideoRending(" + uid + ") start");
        if (uid == -1L) {
            for (UserInfo user : remoteUsers.values()) {
                videoEngine.stopRender(user.uid);
            }
        } else {
            videoEngine.stopRender(uid);
        }
        Trace.info(TAG, "stopVideoRending(" + uid + ") done");
    }

    /**
     * Codes 1 to 5 become 1001 to 1005, 10 and 11 become 1110 and 1111, and anything else becomes
     * 0.
     */
    private static int mapVideoDeviceEvent(int event) {
        switch (event) {
            case 1:
                return 1001;
            case 2:
                return 1002;
            case 3:
                return 1003;
            case 4:
                return 1004;
            case 5:
                return 1005;
            case 10:
                return 1110;
            case 11:
                return 1111;
            default:
                return 0;
        }
    }

    /**
     * Runs at each join, after multiMode and the privilege limit are set. The encode index starts
     * at the default for the mode, is adjusted for videoQuality, then capped by privilege. The
     * decode index is first raised to at least the encode index, then passes the same cap.
     */
    private void applyCodecDefaults() {
        defaultAudioCodec = AudioSettings.getDefaultCodec(multiMode);
        defaultVideoCodec = VideoCapability.getDefaultCodec(multiMode);
        Trace.info(TAG, "default audio codec=" + defaultAudioCodec + ", video codec=" + defaultVideoCodec);
        videoEncodeRes = VideoCapability.getDefaultEncodeResolution(EngineGlobals.appContext, multiMode);
        videoDecodeRes = VideoCapability.getDefaultDecodeResolution(multiMode);
        Trace.info(TAG, "default video encode res=" + videoEncodeRes + ", video decode res=" + videoDecodeRes);
        videoEncodeRes = VideoCapability.getResolutionForQuality(videoQuality, videoEncodeRes);
        videoDecodeRes = Math.max(videoDecodeRes, videoEncodeRes);
        Trace.info(TAG, "user setting video encode res=" + videoEncodeRes + ", video decode res=" + videoDecodeRes);
        videoEncodeRes = videoQualityPrivilege.apply(videoEncodeRes);
        videoDecodeRes = videoQualityPrivilege.apply(videoDecodeRes);
        Trace.info(TAG, "privilege video encode res=" + videoEncodeRes + ", video decode res=" + videoDecodeRes);
        videoSendFlag = false;
    }

    /**
     * Stops the media engine's video stream before the video engine's receiver, for one user or,
     * with -1, for all.
     */
    private void stopVideoReceive(long uid) {
        Trace.info(TAG, "stopVideoReceive(" + uid + ") start");
        if (uid == -1L) {
            for (UserInfo user : remoteUsers.values()) {
                mediaEngine.stopVideoReceive(user.uid);
                videoEngine.stopReceive(user.uid);
            }
        } else {
            mediaEngine.stopVideoReceive(uid);
            videoEngine.stopReceive(uid);
        }
    }

    /**
     * Protocol 12 maps to video version 1, 13 and above to 2, and anything lower to 0.
     */
    private static int protocolToVideoVersion(int version) {
        return version == 12 ? 1 : version >= 13 ? 2 : 0;
    }

    /**
     * Before any join, rtcConfig is null and every render is stopped; otherwise the local user's
     * entry is skipped.
     */
    private void stopRemoteRendering() {
        if (rtcConfig == null) {
            stopVideoRendering(-1L);
            return;
        }
        for (UserInfo user : remoteUsers.values()) {
            if (user.uid == rtcConfig.userId) {
                continue;
            }
            videoEngine.stopRender(user.uid);
        }
    }

    // 按平滑后的 rtt 限制关键帧请求的频率
    private void handleKeyFrameRequest(long requestFrom) {
        if (status.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        // The interval follows a falling RTT at once and a rising one slowly: an interval of 300
        // with an RTT of 500 becomes 0.1×500 + 0.9×300 = 320.
        int rtt = netRtt;
        int interval = keyFrameInterval;
        if (interval == -1 || rtt < interval) {
            keyFrameInterval = rtt;
        } else {
            keyFrameInterval = (int) ((double) rtt * 0.1 + (double) interval * 0.9);
        }
        // The first request only starts the clock and is not served.
        if (lastKeyFrameRequestTime == 0L) {
            lastKeyFrameRequestTime = SystemClock.elapsedRealtime();
        }
        // At most one key frame per max(interval, 200) ms; requests inside that window are
        // dropped, not queued.
        if (SystemClock.elapsedRealtime() - lastKeyFrameRequestTime > Math.max(keyFrameInterval, 200)) {
            Trace.info(TAG, "#Drop #Process onRequestKeyFrame->" + requestFrom + "" + keyFrameInterval + "" + rtt);
            videoEngine.requestKeyFrame();
            lastKeyFrameRequestTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Swaps 5 and 6 for the feature record; other values pass through.
     */
    private static int mapVideoQualityIndex(int quality) {
        switch (quality) {
            case 5:
                return 6;
            case 6:
                return 5;
            default:
                return quality;
        }
    }

    // 直播模式下收到音频信号时切到 voip 模式，并在信号中断后延迟切回音乐模式
    private void scheduleMusicModeCheck() {
        // Profile 2 only. Every signal refreshes the timestamp, but a switch is posted only from
        // music mode (spec 2) and only when none is pending, and each posting restarts the 5000 ms
        // check.
        if (channelProfile != 2) {
            return;
        }
        lastKeyFrameTime = SystemClock.elapsedRealtime();
        if (audioEffectMode.get() != 2) {
            return;
        }
        synchronized (switchLock) {
            if (audioModeSwitching) {
                return;
            }
        }
        // The switch runs on the main looper and clears the pending flag when done.
        Dispatcher.post(mainHandler, () -> {
            switchToVoipMode();
            synchronized (switchLock) {
                audioModeSwitching = false;
            }
        });
        Dispatcher.remove(mainHandler, onTransportMethodTypeChangedTask);
        Dispatcher.postDelayed(mainHandler, onTransportMethodTypeChangedTask, 5000L);
        synchronized (switchLock) {
            audioModeSwitching = true;
        }
    }

    /**
     * Restores the saved AEC, NS and AGC modes, re-inits the audio engine and selects spec 2. Does
     * nothing unless running, or when already in music mode.
     */
    private synchronized void switchToMusicMode() {
        Trace.info(TAG, "switch audio to music mode");
        if (status.get() != 3) {
            return;
        }
        if (audioEffectMode.get() == 2) {
            return;
        }
        setParameterValue("key_audio_effect_acoustic_echo_canceler", savedAecMode);
        setParameterValue("key_audio_effect_noise_suppressor", savedNsMode);
        setParameterValue("key_audio_effect_automatic_gain_control", savedAgcMode);
        audioEngine.init(audioHighQuality);
        audioEngine.setEffectSpec(2);
        audioEffectMode.set(2);
        Trace.info(TAG, "switch audio to music mode done ");
    }

    /**
     * Saves the current AEC, NS and AGC modes, forces each to platform priority, re-inits the
     * audio engine and selects spec 1. Does nothing unless running, or when already in voip mode.
     */
    private synchronized void switchToVoipMode() {
        Trace.info(TAG, "switch audio to voip mode");
        if (status.get() != 3) {
            return;
        }
        if (audioEffectMode.get() == 1) {
            return;
        }
        savedAecMode = getAecMode();
        savedNsMode = getNsMode();
        savedAgcMode = getAgcMode();
        setParameterValue("key_audio_effect_acoustic_echo_canceler", "audio_effect_mode_platform_builtin_priority");
        setParameterValue("key_audio_effect_noise_suppressor", "audio_effect_mode_platform_builtin_priority");
        setParameterValue("key_audio_effect_automatic_gain_control", "audio_effect_mode_platform_builtin_priority");
        audioEngine.init(audioHighQuality);
        audioEngine.setEffectSpec(1);
        audioEffectMode.set(1);
        Trace.info(TAG, "switch audio to voip mode done ");
    }

    /**
     * Logs in when allowed, pushes the QoS settings and the video bitrate cap, then sets audio
     * bitrate bounds: 64/32 in high-quality mode, 48/32 when high quality is requested but that
     * mode is not active, and 20/8 otherwise. Returns whether the login was accepted, which
     * decides the joinChannel result.
     */
    private boolean startMediaEngine() {
        if (needsRelogin()) {
            loginPending.set(mediaEngine.login(buildEngineConfig()));
        }
        applyEngineConfig();
        if (mediaEngine != null) {
            int maxBitrate = 20;
            boolean localHq = isAudioHighQualityMode();
            int minBitrate = 32;
            if (localHq) {
                maxBitrate = 64;
            } else if (audioHighQuality) {
                maxBitrate = 48;
            } else {
                minBitrate = 8;
            }
            mediaEngine.setAudioBitrate(maxBitrate, minBitrate, 500, 300);
        }
        return loginPending.get();
    }

    /**
     * True unless a login and a relogin are both outstanding.
     */
    private boolean needsRelogin() {
        return !loginPending.get() || !reconnecting.get();
    }

    /**
     * Acts only while running: it either starts a relogin now and counts it, or marks one as
     * deferred for handleLoginResult. Returns whether a relogin is in flight.
     */
    private boolean tryRelogin() {
        if (status.get() == 3) {
            if (needsRelogin()) {
                int reloginAttempt = reloginCount.incrementAndGet();
                pendingRelogin.set(false);
                reconnecting.set(mediaEngine.relogin());
                Trace.info(TAG, "try relogin, count=" + reloginAttempt);
            } else {
                pendingRelogin.set(true);
            }
        }
        return reconnecting.get();
    }

    /**
     * Builds the native login config from rtcConfig and the current fields. A compat TURN entry
     * replaces rtcConfig.turn itself, so later builds see it too.
     */
    private NEMediaEngineConfig buildEngineConfig() {
        String proxyServers;
        // A compat proxy replaces the configured list; otherwise the non-empty entries are joined
        // with commas.
        if (CompatConfig.has(CompatKeys.PROXY)) {
            proxyServers = (String) CompatConfig.getValue(CompatKeys.PROXY);
        } else {
            StringBuilder proxyBuilder = new StringBuilder();
            if (rtcConfig.proxy != null) {
                for (String proxy : rtcConfig.proxy) {
                    if (StringUtils.isEmpty((CharSequence) proxy)) {
                        continue;
                    }
                    if (proxyBuilder.length() > 0) {
                        proxyBuilder.append(",");
                    }
                    proxyBuilder.append(proxy);
                }
            }
            proxyServers = proxyBuilder.toString();
        }

        if (CompatConfig.has(CompatKeys.TURN)) {
            List<List<String>> turnList = new ArrayList<>();
            List turn = new ArrayList<>();
            turn.add(CompatConfig.getValue(CompatKeys.TURN));
            turnList.add(turn);
            rtcConfig.turn = turnList;
        }
        // Groups are joined with # and URLs inside a group with commas, skipping empty URLs:
        // [[a,b],[c]] gives a,b#c.
        StringBuilder turnServers = new StringBuilder();
        for (List<String> turn : rtcConfig.turn) {
            if (turnServers.length() > 0) {
                turnServers.append("#");
            }
            StringBuilder builder = new StringBuilder();
            for (String url : turn) {
                if (StringUtils.isEmpty((CharSequence) url)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(url);
            }
            turnServers.append(builder.toString());
        }

        // When the operator code starts with 460 and the rest is numeric, the rest is parsed as
        // mnc (46001 gives 1); otherwise mnc stays 0.
        String code = NetworkInfoUtils.getOperatorCode(EngineGlobals.appContext);
        int mnc = 0;
        if (StringUtils.isNotEmpty(code) && code.startsWith("460")) {
            String mncCode = code.substring(3);
            if (StringUtils.isNumeric(mncCode)) {
                mnc = Integer.parseInt(mncCode);
            }
        }

        NEMediaEngineConfig config = new NEMediaEngineConfig();
        config.setUserType(rtcConfig.userType);
        config.setAppKeyChannel(rtcConfig.appKeyChannel);
        config.setProxy(StringUtils.isEmpty((CharSequence) proxyServers) ? null : proxyServers);
        config.setTurn(turnServers.toString());
        config.setStaticProxy(!StringUtils.isEmpty((CharSequence) proxyServers));
        config.setUserId(rtcConfig.userId);
        config.setChannelId(rtcConfig.channel);
        config.setP2p(rtcConfig.p2p);
        config.setDTunnel(rtcConfig.dTunnel);

        if (rtcConfig.networkProxy != null) {
            ClientSocks5Info proxyInfo = new ClientSocks5Info();
            proxyInfo.setScheme(rtcConfig.networkProxy.scheme);
            proxyInfo.setUserName(rtcConfig.networkProxy.userName);
            proxyInfo.setPassword(rtcConfig.networkProxy.userPassword);
            proxyInfo.setAddress(rtcConfig.networkProxy.host + ":" + rtcConfig.networkProxy.port);
            config.setSocks5Enabled(true);
            config.setSocks5(proxyInfo);
        }

        config.setLogDir(StringUtils.isEmpty((CharSequence) logDir) ? "" : logDir);
        config.setLogName("nrtc_engine");
        // Level 1 only for debuggable or debug-enabled internal apps and 3 otherwise, matching
        // initTrace.
        config.setTraceLevel((DebugEnv.isDebuggable(EngineGlobals.appContext) || DebugEnv.isDebugEnabled())
                && DebugEnv.isInternalApp(EngineGlobals.appContext) ? 1 : 3);
        config.setVideoCodec(defaultVideoCodec);
        config.setDecodeResolution(videoDecodeRes);
        config.setAudioCodec(defaultAudioCodec);
        config.setVideoEnabled(videoEnabled);
        config.setAudience(isAudience());
        // The token bytes are decoded with the platform default charset.
        config.setEncryptToken(new String(rtcConfig.encryptToken));
        config.setEncryptType(rtcConfig.encrypt_type);
        config.setNetType(NetworkInfoUtils.getNetType(EngineGlobals.appContext));
        config.setOperatorCode(mnc);
        config.setDeployType(EngineGlobals.deployType);
        // Native builds with a version code below 1011 get no screen resolution.
        if (versionCode() >= 1011) {
            config.setScreenResolution(getScreenResolutionIndex());
        }
        config.setServerAudioRecord(serverAudioRecord);
        config.setServerVideoRecord(serverVideoRecord);
        config.setServerRecordMode(serverRecordMode);
        config.setServerRecordSpeaker(serverRecordSpeaker);
        config.setMultiMode(multiMode);
        // Pushing is enabled by a non-empty live URL, and live mode needs multi mode as well.
        config.setPushEnabled(!StringUtils.isEmpty((CharSequence) liveUrl));
        config.setLiveMode(multiMode && liveMode);
        config.setLiveUrl(liveUrl);
        RtcLiveCompositingLayout layout = liveCompositingLayout;
        if (layout != null) {
            config.setLayoutMode(layout.mode);
            config.setLayoutExtraInfo(liveCompositingLayout.extraInfo);
        }
        config.setServerLiveRecord(serverLiveRecord);
        config.setHighQualityAudio(audioHighQuality);
        config.setAudioJitterType(audioJitterType);
        config.setAudioFecEnabled(false);
        config.setTurn(turnServers.toString());
        config.setProxy(proxyServers);
        config.setCachedFrameForward(qosGrayScaleType4 == 1);
        config.setPrivateDeploy(EngineGlobals.privateDeploy);
        config.setPrivateQos(EngineGlobals.privateDeploy);
        // Delay bounds come from the compat config and default to 80, 120 and 400, with delay mode
        // 1.
        config.setAudioMinDelay(CompatConfig.get(CompatKeys.AUDIO_MIN_DELAY, Integer.valueOf(80)).intValue());
        config.setAudioNormalDelay(CompatConfig.get(CompatKeys.AUDIO_NORMAL_DELAY, Integer.valueOf(120)).intValue());
        config.setAudioMaxDelay(CompatConfig.get(CompatKeys.AUDIO_MAX_DELAY, Integer.valueOf(400)).intValue());
        config.setAudioDelayMode(CompatConfig.get(CompatKeys.AUDIO_DELAY_MODE, Integer.valueOf(1)).intValue());
        return config;
    }

    private boolean isLiveMode() {
        return isMultiMode() && liveMode;
    }

    /**
     * Returns -1 only when an engine exists and rejects the frame; without an engine, the frame is
     * dropped and 0 is returned.
     */
    @Override
    public int sendAudioFrame(long devId, WrappedNativeAudioFrame frame) {
        NEMediaEngine engine = mediaEngine;
        return engine != null && !engine.sendAudio(frame) ? -1 : 0;
    }

    @Override
    public WrappedNativeAudioFrame pollAudioFrame(long devId, int frameSize) {
        NEMediaEngine engine = mediaEngine;
        if (engine != null) {
            return engine.pollAudioFrame(devId, frameSize);
        }
        return null;
    }

    @Override
    public void onVideoCapturerStopped() {
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onVideoCapturerStopped();
            }
        });
    }

    /**
     * Runs on the worker, and the new codec is pushed only while running and only when it differs.
     */
    @Override
    public void onVideoSenderCodecChanged(int codec) {
        Trace.info(TAG, "onVideoSenderCodecChanged->" + codec);
        Dispatcher.runOnWorker(() -> {
            if (status.get() == 3 && mediaEngine != null && videoSenderCodec != codec) {
                videoSenderCodec = codec;
                pushMediaConfigToEngine();
            }
        });
    }

    @Override
    public void onAudioEffectPreload(int effectId, int result) {
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioEffectPreload(effectId, result);
            }
        });
    }

    @Override
    public void onAudioDeviceEvent(int event, String desc) {
        Trace.info(TAG, "onAudioDeviceEvent->" + event + "#" + desc);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onDeviceEvent(mapAudioDeviceEvent(event), desc);
            }
        });
    }

    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> set, boolean hasBluetooth) {
        handleAudioDeviceChanged(device, set, hasBluetooth);
    }

    /**
     * Ignored when either array is shorter than count, and uid 0 stands for the local user. The
     * same two buffers are handed to the app for every report and may be longer than count, so
     * only the first count entries matter; the handler reads them when the task runs.
     */
    @Override
    public void onReportSpeaker(int count, long[] uids, int[] volumes, int totalVolume) {
        if (uids.length >= count && volumes.length >= count) {
            long[] speakers = this.speakerUids;
            if (speakers == null || speakerVolumes == null || speakers.length < count) {
                this.speakerUids = new long[count];
                speakerVolumes = new int[count];
            }
            for (int i = 0; i < count; i++) {
                long uid = uids[i];
                int volume = volumes[i];
                if (uid == 0L) {
                    uid = rtcConfig.userId;
                }
                this.speakerUids[i] = uid;
                speakerVolumes[i] = volume;
            }
            postEvent(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onReportSpeaker(count, RtcEngineImpl.this.speakerUids, RtcEngineImpl.this.speakerVolumes,
                            totalVolume);
                }
            });
        }
    }

    /**
     * The app is warned on every report; below 10485760 bytes (10 MiB), all recording is also
     * stopped.
     */
    @Override
    public void onLowStorageSpaceWarning(long availableSize) {
        Trace.error(TAG, "onLowStorageSpaceWarning ->" + availableSize);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onLowStorageSpaceWarning(availableSize);
            }
        });
        if (availableSize < 10485760L) {
            recorder.stopAll();
        }
    }

    @Override
    public void onFrameResolutionChanged(long uid, int width, int height, int rotation) {
        Trace.info(TAG, "onFrameResolutionChanged->" + uid + "#" + width + "" + height + ":" + rotation);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onVideoFrameResolutionChanged(uid, width, height, rotation);
            }
        });
    }

    @Override
    public void onVideoDeviceEvent(long uid, int event, String desc) {
        Trace.info(TAG, "onVideoDeviceEvent->" + uid + "#" + event + "#" + desc);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onDeviceEvent(mapVideoDeviceEvent(event), desc);
            }
        });
    }

    /**
     * uid 0 stands for the local recording and is reported with the local uid.
     */
    @Override
    public void onAVRecordingCompletion(long uid, String file) {
        long target = uid == 0L ? rtcConfig.userId : uid;
        Trace.info(TAG, "onAVRecordingCompletion ->" + uid);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAVRecordingCompletion(target, file);
            }
        });
    }

    @Override
    public void onSnapshot(long uid, boolean success, String file) {
        Trace.info(TAG, "onSnapshot->" + uid + "#" + success);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onTakeSnapshotResult(uid, success, file);
            }
        });
    }

    @Override
    public void onAudioMixingProgress(AudioMixing mixing) {
        // -1 for both values when no mixing object is given.
        long current = mixing == null ? -1L : mixing.getCurrentMs();
        long duration = mixing != null ? mixing.getDurationMs() : -1L;
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioMixingProgressUpdated(current, duration);
            }
        });
    }

    @Override
    public void onAudioRecordingCompletion(String file) {
        Trace.info(TAG, "onAudioRecordingCompletion");
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioRecordingCompletion(file);
            }
        });
    }

    @Override
    public void onVideoCapturerStarted(boolean success) {
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onVideoCapturerStarted(success);
            }
        });
    }

    /**
     * Only video changes matter, and only while running: the media engine derives a bitrate from
     * the range, the estimate and the net type, which is stored back ×1000.
     */
    @Override
    public void onBandwidthChanged(boolean audioChanged, boolean networkChanged, boolean videoChanged) {
        if (status.get() != 3) {
            return;
        }
        if (videoChanged) {
            BitrateRange range = BandwidthManager.getInstance().getBitrateRange();
            int bitrate = BandwidthManager.getInstance().getBitrate();
            int realVideoBitrate = mediaEngine.calculateVideoBitrate(range.min(), range.max(), bitrate,
                    NetworkInfoUtils.getNetType(EngineGlobals.appContext));
            BandwidthManager.getInstance().setVideoBitrate(realVideoBitrate * 1000);
            Trace.info(TAG, "onChange : video bitrate -> " + realVideoBitrate);
        }
    }

    @Override
    public void sendVideoData(byte[] data, int length, int frameType) {
        NEMediaEngine engine = mediaEngine;
        if (engine != null) {
            engine.sendVideo(data, length, frameType);
            StatsMonitor monitor = statsMonitor;
            if (monitor != null) {
                monitor.getTrafficCounter().addSentVideo(length);
            }
        }
    }

    /**
     * Audio sync must succeed first. Video sync is needed only when videoCodec is 5; if it fails,
     * audio sync is restarted with size 0 and false is returned.
     */
    @Override
    public boolean startAVSync(long peerId, long inSize) {
        if (!audioEngine.startAVSync(peerId, inSize)) {
            return false;
        }
        if (videoCodec == 5 && !videoEngine.startAVSync(peerId, inSize)) {
            audioEngine.startAVSync(peerId, 0L);
            return false;
        }
        return true;
    }

    /**
     * Returns true when no handler is set; otherwise returns the handler's answer.
     */
    @Override
    public boolean onAudioFrameFilter(AudioFrame frame) {
        FeatureStats.record(FeatureStats.AUDIO_FRAME_FILTER);
        IRtcEventHandler handler = eventHandler;
        return handler == null || handler.onAudioFrameFilter(frame);
    }

    @Override
    public boolean onVideoFrameFilter(VideoFrame frame, boolean maybeDualInput) {
        FeatureStats.record(FeatureStats.VIDEO_FRAME_FILTER);
        IRtcEventHandler handler = eventHandler;
        return handler == null || handler.onVideoFrameFilter(frame, maybeDualInput);
    }

    /**
     * Always forwarded to the app. Type 70 triggers nothing else; other types update the media
     * engine while running and request a relogin, which tryRelogin ignores unless running. Before
     * the first join, only the event is posted.
     */
    @Override
    public void onConnectionTypeChanged(int type) {
        Trace.info(TAG, "onConnectionTypeChanged (" + type + ")");
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onConnectionTypeChanged(type);
            }
        });
        if (rtcConfig != null && type != 70) {
            if (status.get() == 3) {
                mediaEngine.setConnectionType(type);
            }
            tryRelogin();
        }
    }

    @Override
    public void onAudioEffectPlayEvent(int effectId, int event) {
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioEffectPlayEvent(effectId, event);
            }
        });
    }

    /**
     * Forwarded only when the fps-report parameter is on.
     */
    @Override
    public void onVideoFpsReported(long uid, int fps) {
        if (videoFpsReported) {
            postEvent(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onVideoFpsReported(uid, fps);
                }
            });
        }
    }

    /**
     * Receive is prepared in audience mode when multi mode is on and the role is 1, the same test
     * isAudience makes.
     */
    @Override
    public boolean startAudioReceive(long peerId) {
        return audioEngine.prepareReceive(peerId, multiMode && userRole == 1);
    }

    @Override
    public void onAudioMixingEvent(int event) {
        Trace.info(TAG, "onAudioMixingEvent->" + event);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioMixingEvent(mapAudioMixingEvent(event));
            }
        });
    }

    @Override
    public void onFirstVideoFrameAvailable(long uid) {
        Trace.info(TAG, "onFirstVideoFrameAvailable->" + uid);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onFirstVideoFrameAvailable(uid);
            }
        });
    }

    /**
     * Posted to the main looper and run only if the session is still running by then.
     */
    @Override
    public void requestRemoteKeyFrame(long uid) {
        Dispatcher.post(mainHandler, () -> {
            if (status.get() == 3) {
                NEMediaEngine engine = this.mediaEngine;
                if (engine != null) {
                    engine.requestKeyFrame(uid);
                }
            }
        });
    }

    /**
     * Switches to audio mode only if a session is running; otherwise the flag waits for the next
     * connect. The orientation detector is turned off in both cases, and the result is 0 once
     * video is off.
     */
    @Override
    public synchronized int disableVideo() {
        Trace.info(TAG, "disable video");
        if (videoEnabled) {
            videoEnabled = false;
            if (status.get() == 3) {
                switchToAudioMode();
            }
        } else {
            Trace.info(TAG, "video is already disabled");
        }
        if (!videoEnabled) {
            orientationHelper.disable();
        }
        return videoEnabled ? -1 : 0;
    }

    /**
     * Leaves a running channel first, then releases effects, monitors, engines, device routing,
     * network monitoring and locks, and drops the engine references; the media engine reference is
     * kept. After that, tracing, the worker pool and the global compat and feature state are
     * released.
     */
    @Override
    public synchronized int dispose() throws IllegalStateException {
        Trace.info(TAG, "dispose");
        if (status.get() == 3) {
            Trace.warn(TAG, "dispose warning: need leave channel!");
            leaveChannel();
        }
        audioEffectLoader.release();
        MonitorService.getInstance().stop();
        mediaEngine.dispose();
        audioEngine.dispose();
        videoEngine.dispose();
        if (statsMonitor != null) {
            statsMonitor.stop();
        }
        audioDeviceSelector.stop();
        NetworkChangeMonitor.getInstance().unregister(this);
        setLocksHeld(false);
        audioEngine = null;
        videoEngine = null;
        audioDeviceSelector = null;
        recorder = null;
        orientationHelper.disable();
        orientationHelper = null;
        eventHandler = null;
        Trace.info(TAG, "dispose done");
        Trace.release();
        WorkerPool.getInstance().shutdown();
        CompatConfig.release();
        logManager.release();
        FeatureStats.reset();
        // Uploads the audio dump folder with the last channel id, or 0 if no join ever happened.
        AudioDumpReporter.upload(EngineGlobals.appContext, getAudioDumpDir(logDir),
                rtcConfig != null ? rtcConfig.channel : 0L);
        CrashHandler.dispose();
        return 0;
    }

    /**
     * Posted to the main looper and run only if the session is still running by then.
     */
    @Override
    public void onVideoStreamReset(long uid) {
        Dispatcher.post(mainHandler, () -> {
            if (status.get() == 3) {
                NEMediaEngine engine = this.mediaEngine;
                if (engine != null) {
                    engine.resetVideoStream(uid);
                }
            }
        });
    }

    /**
     * Switches to video mode only if a session is running, and starts orientation tracking unless
     * a fixed rotation was set. Returns 0 when video is enabled.
     */
    @Override
    public synchronized int enableVideo() {
        Trace.info(TAG, "enable video");
        if (!videoEnabled) {
            videoEnabled = true;
            if (status.get() == 3) {
                switchToVideoMode();
            }
        } else {
            Trace.info(TAG, "video is already enabled");
        }
        if (videoEnabled && !deviceFixedRotation) {
            orientationHelper.enable();
        }
        Trace.info(TAG, "enable video : " + videoEnabled);
        return videoEnabled ? 0 : -2;
    }

    @Override
    public void onFirstFrameRendered(long uid) {
        Trace.info(TAG, "onFirstFrameRendered->" + uid);
        postEvent(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onFirstVideoFrameRendered(uid);
            }
        });
    }

    /**
     * Reads the requested keys, or every readable key when inquiries is null, filtered by
     * privilege, where internal apps also see protected keys. Null values are removed, and a value
     * the container rejects is printed and skipped.
     */
    @Override
    public RtcParameters getParameters(RtcParameters inquiries) {
        synchronized (this) {
            RtcParameters values = new RtcParameters();
            List<String> readableKeys = new ArrayList<>();
            Privilege userPrivilege = DebugEnv.isInternalApp(EngineGlobals.appContext)
                    ? Privilege.PROTECTED : Privilege.PUBLIC;
            readableKeys.addAll(inquiries == null ? RtcParameters.getReadableKeys(userPrivilege)
                    : RtcParameters.getReadableKeys(inquiries.keys(), userPrivilege));
            for (String item : readableKeys) {
                Object objValue = getParameterValue(item);
                if (objValue != null) {
                    try {
                        values.setObject(item, objValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    values.removeParameters(item);
                }
            }
            return values;
        }
    }

    @Override
    public synchronized int getRole() {
        return userRole;
    }

    @Override
    public synchronized boolean isMicrophoneMute() {
        return audioEngine.isMicrophoneMute();
    }

    @Override
    public synchronized boolean isSpeakerphoneOn() {
        return audioDeviceSelector.getCurrentDevice() == 0;
    }

    /**
     * Starts the connect timer, then moves status from 1 (idle) to 2 (joining); any other status
     * returns -1. After audio init, session reset and config apply, a login the media engine
     * accepts sets 3 (running) and starts monitoring; otherwise status returns to 1 and -5 is
     * returned. The join outcome itself arrives later through handleLoginResult.
     */
    @Override
    public synchronized int joinChannel(RtcConfig config, long timeout) throws RuntimeException {
        if (statsMonitor != null) {
            statsMonitor.getConnectTimer().markStart(timeout);
        }
        Trace.info(TAG, "joinChannel");
        Checks.checkNotNull(config, "join channel error [config is null]");

        if (!status.compareAndSet(1, 2)) {
            Trace.error(TAG, "joinChannel error (status not stop)");
            return -1;
        }

        // Applies the gray release values for the current profile before applyConfig reads compat
        // keys.
        CompatConfig.applyGray(config.grayReleased, EngineGlobals.channelProfile);

        LogTraceConfig logTrace = config.logTrace;
        if (logTrace != null && logTrace.isEnabled()) {
            logManager.applyTrace(logTrace);
        }

        if (!audioEngine.init(audioHighQuality)) {
            Trace.error(TAG, "joinChannel error (voe init error)");
            return -2;
        }

        resetSessionState(); // 重置会话状态变量
        applyConfig(config); // 添加外部输入参数

        if (statsMonitor != null) {
            statsMonitor.prepare();
        }

        boolean result = startMediaEngine();
        if (result) {
            status.set(3);
        } else {
            status.set(1);
        }

        if (result) {
            if (statsMonitor != null) {
                statsMonitor.start();
            }
            BandwidthManager.getInstance().start(EngineGlobals.appContext);
            BandwidthManager.getInstance().setListener(this, true);
            NetworkChangeMonitor.getInstance().start(EngineGlobals.appContext);
            // Live sessions record the layout mode plus 1, or 0 without a layout.
            if (isLiveMode()) {
                FeatureStats.recordValue(FeatureStats.LIVE_SESSION,
                        liveCompositingLayout == null ? 0 : 1 + liveCompositingLayout.mode);
            } else {
                FeatureStats.record(isMultiMode() ? FeatureStats.MULTI_SESSION : FeatureStats.P2P_SESSION);
            }
        }

        // Saved for the constructor of a later instance, which reads it.
        boolean enableCrashCatch = CompatConfig.get(CompatKeys.ENABLE_CRASH_CATCH, false);
        CrashCatchPrefs.setEnabled(EngineGlobals.appContext, enableCrashCatch);
        Trace.info(TAG, "enableCrashCatch from config: " + enableCrashCatch);
        Trace.info(TAG, "joinChannel (" + (result ? "" : "failed") + ")");

        return result ? 0 : -5;
    }

    /**
     * Clears all login and relogin flags first, so even a call that fails the status check cancels
     * retries. Only status 3 moves on, to 4. Pending mode-switch and device tasks are removed and
     * the monitors stopped. Video and then audio are torn down, recordings stopped and receive
     * statistics handed to the media engine, and status returns to 1.
     */
    @Override
    public synchronized int leaveChannel() {
        Trace.info(TAG, "leaveChannel");
        loginPending.set(false);
        reconnecting.set(false);
        pendingRelogin.set(false);
        reloginCount.set(0);

        if (!status.compareAndSet(3, 4)) {
            Trace.error(TAG, "leaveChannel error (status not running)");
            return -1;
        }

        // Only a connected session stops audio and logs out; getAndSet also clears joined for any
        // later callbacks.
        if (joined.getAndSet(false)) {
            audioEngine.stopAll();
            mediaEngine.logout(rtcConfig.channel, rtcConfig.userId);
        }

        Dispatcher.remove(mainHandler, onTransportMethodTypeChangedTask);
        Dispatcher.removeAll(mainHandler, AudioDeviceManager.Listener.class);
        if (statsMonitor != null) {
            statsMonitor.stop();
        }

        audioDeviceSelector.stop();
        BandwidthManager.getInstance().setListener(this, false);
        BandwidthManager.getInstance().stop();
        NetworkChangeMonitor.getInstance().stop();

        stopVideoSend();
        stopRemoteRendering();
        stopVideoReceive(-1L);
        deleteVideoChannel(-1L);
        verifyVoiceEngine();
        stopAllVoicePlayout();
        stopVoiceReceiving(-1L);
        deleteVoiceChannel(-1L);
        recorder.stopAll();

        if (statsMonitor != null) {
            VoiceRxStatistics voiceRxStat = statsMonitor.getVoiceRxStatistics();
            setEngineParams(voiceRxStat.freezeSessionRate,
                    voiceRxStat.gapPacketCount,
                    voiceRxStat.outOfDatePacketCount);
        } else {
            setEngineParams(0, 0, 0);
        }

        status.set(1);
        Trace.info(TAG, "leaveChannel done");
        return 0;
    }

    @Override
    public synchronized boolean localAudioStreamMuted() {
        return audioEngine.isSendMuted();
    }

    @Override
    public synchronized boolean localVideoStreamMuted() {
        return localVideoMuted;
    }

    /**
     * Audience returns -1. The flag is kept so that startVoiceSend re-applies it.
     */
    @Override
    public synchronized int muteLocalAudioStream(boolean mute) {
        if (isAudience()) {
            Trace.info(TAG, "audience unsupported muteLocalAudioStream");
            return -1;
        }
        FeatureStats.record(FeatureStats.MUTE_LOCAL_AUDIO);
        audioEngine.setSendMuted(mute);
        localAudioMuted = mute;
        return 0;
    }

    /**
     * Audience returns -1. The flag is always kept, but the video engine is touched only when
     * connected; otherwise startVideoSend applies the flag.
     */
    @Override
    public synchronized int muteLocalVideoStream(boolean muted) {
        Trace.info(TAG, "muteLocalVideoStream: " + muted);
        if (isAudience()) {
            Trace.info(TAG, "audience, unsupported muteLocalVideoStream");
            return -1;
        }
        localVideoMuted = muted;
        if (joined.get()) {
            if (muted) {
                videoEngine.stopSend();
            } else {
                videoEngine.startSend();
            }
        }
        return 0;
    }

    /**
     * -1 means every peer. Muting stops playout only if something is playing. Unmuting with -1
     * always runs startVoicePlayout, which re-creates the channels, while a single user is
     * restarted only if it was muted.
     */
    @Override
    public synchronized int muteRemoteAudioStream(long userId, boolean mute) {
        if (userId == -1L) {
            FeatureStats.record(FeatureStats.MUTE_ALL_REMOTE_AUDIO);
        }
        if (mute) {
            if (!remoteAudioStreamMuted(userId)) {
                stopVoicePlayout(userId);
            }
        } else if (userId == -1L || remoteAudioStreamMuted(userId)) {
            startVoicePlayout(userId);
        }
        return 0;
    }

    /**
     * Muting stops receive only if the user is receiving; unmuting restarts channel, receive and
     * render only if the user was muted.
     */
    @Override
    public synchronized int muteRemoteVideoStream(long userId, boolean mute) {
        Trace.info(TAG, "muteRemoteVideoStream: " + userId + "#" + mute);
        if (mute) {
            if (!remoteVideoStreamMuted(userId)) {
                stopVideoReceive(userId);
            }
        } else if (remoteVideoStreamMuted(userId)) {
            startVideoReceive(userId);
        }
        return 0;
    }

    // NEMediaEngineSink impl

    @Override
    public void onConnected(ConnectInfo connectInfo) {
        // Like most callbacks below, the native call only queues the matching handle method on the
        // worker thread, and that method re-checks status itself.
        Dispatcher.runOnWorker(() -> handleConnected(connectInfo));
    }

    /**
     * Handled on the calling thread, and only when connected.
     */
    @Override
    public void onForceIdrFrame(long uid) {
        if (joined.get()) {
            videoEngine.requestKeyFrame();
        }
    }

    @Override
    public void onLiveEvent(int taskID) {
        Dispatcher.runOnWorker(() -> handleLiveEvent(taskID));
    }

    @Override
    public void onLogin(LoginResInfo loginResInfo) {
        Dispatcher.runOnWorker(() -> handleLoginResult(loginResInfo));
    }

    @Override
    public void onLogoutFinished() {
        Dispatcher.runOnWorker(() -> handleLogoutFinished());
    }

    @Override
    public void onNetQualityChange(long uid, int netQuality, NetStatInfo info) {
        Dispatcher.runOnWorker(() -> handleNetQuality(uid, netQuality, info));
    }

    @Override
    public void onNotify(String data, long from) {
        Dispatcher.runOnWorker(() -> handleNotifyKeyFrame(data, from));
    }

    /**
     * Only logged.
     */
    @Override
    public void onP2PState(int returnCode) {
        Trace.info(TAG, "" + returnCode);
    }

    @Override
    public void onPeerDisconnected() {
        Trace.info(TAG, "onPeerDisconnected");
    }

    @Override
    public void onPeerNetTypeChange(int connectState) {
        Trace.info(TAG, "onPeerNetTypeChange->" + NetTypes.fromNetType(connectState));
    }

    @Override
    public void onPeopleJoined(long room_cid, PeopleJoinInfo info) {
        Dispatcher.runOnWorker(() -> handleUserJoin(room_cid, info));
    }

    @Override
    public void onPeopleLeft(long peerId, int leaveType) {
        Dispatcher.runOnWorker(() -> handleUserLeave(peerId, leaveType));
    }

    @Override
    public void onProtocolIncompatible(int version) {
        Dispatcher.runOnWorker(() -> handleProtocolIncompatible(version));
    }

    @Override
    public void onPublicIpChange(String publicIp, boolean restart) {
        Dispatcher.runOnWorker(() -> handlePublicIpChange(publicIp, restart));
    }

    /**
     * Handled on the calling thread; data is dropped before connect.
     */
    @Override
    public void onReceiveVideo(byte[] bytes, long time, int len, int usrId, int height, boolean keyFrame) {
        if (joined.get()) {
            videoEngine.onVideoReceived(time, len, bytes, usrId, keyFrame);
            StatsMonitor monitor = statsMonitor;
            if (monitor != null) {
                monitor.getTrafficCounter().addReceivedVideo(time, usrId);
            }
        }
    }

    /**
     * Handled on the calling thread; every received signal may trigger the voip switch.
     */
    @Override
    public void onReceivedAudioSignal(long in, long effect, long value, long presetValue, long out, long mix,
                                      long mixOut) {
        if (joined.get()) {
            StatsMonitor monitor = statsMonitor;
            if (monitor != null) {
                monitor.getTrafficCounter().onAudioSignalReceived(in, value);
            }
            scheduleMusicModeCheck();
        }
    }

    @Override
    public void onRequestChangeVideoBitrate(int bitrate, int bitrateScale, float width) {
        Dispatcher.runOnWorker(() -> handleBitrateRequest(bitrate, bitrateScale, width));
    }

    @Override
    public void onRequestKeyFrame(long requestFrom) {
        Dispatcher.runOnWorker(() -> handleKeyFrameRequest(requestFrom));
    }

    @Override
    public void onSendAudioSignal(int voip, int effectValue) {
        if (joined.get()) {
            StatsMonitor monitor = statsMonitor;
            if (monitor != null) {
                monitor.getTrafficCounter().onAudioSignalSent(effectValue);
            }
        }
    }

    @Override
    public void onServerDisconnected(int returnCode) {
        Dispatcher.runOnWorker(() -> handleServerDisconnect(returnCode));
    }

    @Override
    public void onVideoDropFrame(int type, int mSeconds) {
        Dispatcher.runOnWorker(() -> handleVideoDropFrame(type, mSeconds));
    }

    /**
     * Returns -1 without an audio engine, while resumeAudioMixing returns -501 in the same case.
     */
    @Override
    public int pauseAudioMixing() {
        synchronized (this) {
            if (audioEngine == null) {
                Trace.error(TAG, "pause audio mixing error, voe is null!");
                return -1;
            }
            Trace.info(TAG, "pause audio mixing");
            audioEngine.pauseMixing();
            return 0;
        }
    }

    /**
     * Audience returns -501, and the volume is clamped to the range 0 to 1.
     */
    @Override
    public int playAudioEffect(int effectId, int loopCount, boolean sendToRemote, float effectVolume) {
        if (isAudience()) {
            Trace.info(TAG, "audience unsupported playAudioEffect");
            return -501;
        }
        if (effectVolume < 0.0F) {
            effectVolume = 0.0F;
        }
        if (effectVolume > 1.0F) {
            effectVolume = 1.0F;
        }
        Trace.info(TAG, "play audio effect  , id = " + effectId + " , loopback = " + loopCount
                + " , send = " + sendToRemote + " , volume = " + effectVolume);
        return audioEngine.playEffect(effectId, loopCount, sendToRemote, effectVolume);
    }

    @Override
    public void preloadAudioEffect(int effectId, String path) {
        if (isAudience()) {
            Trace.info(TAG, "audience unsupported preloadAudioEffect");
            return;
        }
        audioEffectLoader.preload(effectId, path);
    }

    /**
     * The data must hold at least two bytes per sample (480 samples need 960 bytes), otherwise the
     * argument check fails. Returns -1 before connect and -2 without an engine.
     */
    @Override
    public int pushExternalAudioData(byte[] data, int samples, int sampleRate, int channels, int timestamp,
                                     boolean playbackEnabled) throws NullPointerException, IllegalArgumentException {
        FeatureStats.record(FeatureStats.EXTERNAL_AUDIO_DATA);
        Checks.checkNotNull(data, "audio data is null");
        Checks.checkArgument(samples * 2 <= data.length, "audio data samples illegality");
        if (!joined.get()) {
            return -1;
        }
        VoiceEngine engine = audioEngine;
        if (engine == null) {
            return -2;
        }
        return engine.pushExternalAudio(data, samples, sampleRate, channels, timestamp, playbackEnabled);
    }

    @Override
    public synchronized int pushExternalAudioMixingStream(byte[] data, int sampleRate, int samplesPerChannel,
                                                          int timestamp) {
        if (audioEngine == null) {
            Trace.error(TAG, "push external audio mixing stream error, voe is null!");
            return -1;
        }
        return audioEngine.pushExternalMixingStream(data, sampleRate, samplesPerChannel, timestamp);
    }

    /**
     * With -1, true only when no peer is playing; otherwise the single user's playout state.
     */
    @Override
    public boolean remoteAudioStreamMuted(long userId) {
        synchronized (this) {
            if (userId == -1L) {
                for (Long id : remoteUsers.keySet()) {
                    long uid = id;
                    if (uid != rtcConfig.userId && audioEngine.isPlaying(uid)) {
                        return false;
                    }
                }
                return true;
            }
            return !audioEngine.isPlaying(userId);
        }
    }

    @Override
    public synchronized boolean remoteVideoStreamMuted(long userId) {
        return !videoEngine.isReceiving(userId);
    }

    @Override
    public int resumeAudioMixing() {
        synchronized (this) {
            if (audioEngine == null) {
                Trace.error(TAG, "resume audio mixing error, voe is null!");
                return -501;
            }
            Trace.info(TAG, "resume audio mixing");
            audioEngine.resumeMixing();
            return 0;
        }
    }

    @Override
    public int seekAudioMixing(long pos) {
        FeatureStats.record(FeatureStats.SEEK_AUDIO_MIXING);
        return audioEngine.seekMixing(pos);
    }

    @Override
    public void selectAudioDevice(int device) {
        AudioDeviceManager selector = audioDeviceSelector;
        if (selector != null) {
            selector.selectDevice(device);
        }
    }

    /**
     * Fails with 300 outside live mode and 301 without a live URL; exceptions from the room server
     * request become 400. Every failure is also logged.
     */
    @Override
    public void setAsMainArea(long peerId, IRtcRoomServerHandler roomServerHandler) {
        if (!liveMode) {
            if (roomServerHandler != null) {
                roomServerHandler.onResult(300, "not in live mode");
            }
            Trace.error(TAG, "");
            return;
        }
        if (TextUtils.isEmpty(liveUrl)) {
            if (roomServerHandler != null) {
                roomServerHandler.onResult(301, "not anchor");
            }
            Trace.error(TAG, "");
            return;
        }
        try {
            RoomServer.setAsMainArea(peerId, rtcConfig.channel, rtcConfig.roomServerToken, rtcConfig.userId,
                    roomServerHandler);
        } catch (Exception e) {
            if (roomServerHandler != null) {
                roomServerHandler.onResult(400, e.getMessage());
            }
            Trace.error(TAG, e.getMessage());
        }
    }

    /**
     * Clamped to 0..1, then rounded to one decimal: 0.46 becomes 0.5 and 0.44 becomes 0.4.
     */
    @Override
    public int setAudioMixingPlaybackVolume(float volume) {
        FeatureStats.record(FeatureStats.AUDIO_MIXING_PLAYBACK_VOLUME);
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 1) {
            volume = 1;
        }
        volume = (float) Math.round(volume * 10) / 10;
        return audioEngine.setMixingPlaybackVolume(volume);
    }

    @Override
    public int setAudioMixingSendVolume(float volume) {
        FeatureStats.record(FeatureStats.AUDIO_MIXING_SEND_VOLUME);
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 1) {
            volume = 1;
        }
        volume = (float) Math.round(volume * 10) / 10;
        return audioEngine.setMixingSendVolume(volume);
    }

    /**
     * Only 0, 1 and 2 are valid (-400). The feature is recorded before the running check, so a
     * rejected change (-500) is counted too. An accepted profile is copied into EngineGlobals.
     */
    @Override
    public int setChannelProfile(int profile) {
        Trace.info(TAG, "setChannelProfile " + profile);
        if (profile != 0 && profile != 1 && profile != 2) {
            Trace.error(TAG, "setVideoQualityStrategy error: profile is illegality");
            return -400;
        }
        FeatureStats.recordValue(FeatureStats.CHANNEL_PROFILE, profile + 1);
        if (status.get() == 3) {
            Trace.info(TAG, "set channel profile error, rtc is running.");
            return -500;
        }
        channelProfile = profile;
        EngineGlobals.channelProfile = channelProfile;
        return 0;
    }

    @Override
    public synchronized int setExternalAudioMixingStream(boolean enabled, boolean local, boolean remote) {
        if (audioEngine == null) {
            Trace.error(TAG, "set external audio mixing steam error, voe is null!");
            return -1;
        }
        Trace.info(TAG, "set external audio mixing stream, enable:" + enabled + ", as source:" + local
                + ", as sink:" + remote);
        return audioEngine.setExternalMixing(enabled && local, enabled && remote);
    }

    /**
     * Allowed only before connect (-1); returns -2 without an engine and -3 if the engine refuses.
     */
    @Override
    public int setExternalAudioSource(boolean enabled) {
        if (joined.get()) {
            return -1;
        }
        VoiceEngine engine = audioEngine;
        if (engine == null) {
            return -2;
        }
        return engine.setExternalSource(enabled) ? 0 : -3;
    }

    @Override
    public synchronized int setMicrophoneMute(boolean mute) {
        FeatureStats.record(FeatureStats.MICROPHONE_MUTE);
        return audioEngine.setMicrophoneMute(mute);
    }

    /**
     * Works in two passes. First every key is checked for privilege, write access and, while
     * running, runtime support, so one bad key throws before any value is applied. Then all values
     * are applied in key order.
     */
    @Override
    public void setParameters(RtcParameters parameters) throws IllegalArgumentException {
        synchronized (this) {
            Checks.checkArgument(parameters != null, "parameters is null");
            Set<String> paramKeys = parameters.keys();
            if (paramKeys.size() == 0) {
                return;
            }
            String[] keys = new String[paramKeys.size()];
            Object[] objValues = new Object[paramKeys.size()];
            Privilege userPrivilege = DebugEnv.isInternalApp(EngineGlobals.appContext)
                    ? Privilege.PROTECTED : Privilege.PUBLIC;
            int index = 0;
            for (String item : paramKeys) {
                if (!RtcParameters.checkPrivilege(item, userPrivilege)) {
                    throw new IllegalArgumentException("check parameter [" + item.toUpperCase() + "] privilege failed!");
                }
                if (!RtcParameters.writeSupported(item)) {
                    throw new IllegalArgumentException("check parameter [" + item.toUpperCase()
                            + "] access mode failed!");
                }
                if (status.get() == 3 && !RtcParameters.runtimeSupported(item)) {
                    throw new IllegalArgumentException("parameter [" + item.toUpperCase() + "] unsupported runtime!");
                }
                keys[index] = item;
                objValues[index] = parameters.getObject(item);
                index++;
            }
            for (int i = 0; i < keys.length; i++) {
                setParameterValue(keys[i], objValues[i]);
            }
        }
    }

    @Override
    public synchronized int setPlayCapturedAudioVolume(float volume) {
        Trace.info(TAG, "set play capture audio volume:" + volume);
        if (audioEngine == null) {
            Trace.error(TAG, "set play capture audio volume error, voe is null!");
            return -501;
        }
        FeatureStats.record(FeatureStats.PLAY_CAPTURED_AUDIO_VOLUME);
        return audioEngine.setPlayCapturedVolume(Math.max(Math.min(volume, 1.0F), 0.0F));
    }

    /**
     * Multi mode only (-2), and the same role returns 0 at once. Before connect only the field
     * changes, and handleConnected honors it. When connected, becoming audience stops recordings,
     * mixing, video send, preview and voice send; leaving audience starts voice send, preview and
     * video send, and a voice failure is reported as device event 3002.
     */
    @Override
    public synchronized int setRole(int role) {
        Trace.info(TAG, "setRole: " + role);
        FeatureStats.record(FeatureStats.SET_ROLE);
        if (!multiMode) {
            Trace.info(TAG, "role only supported multi mode");
            return -2;
        }
        if (role == userRole) {
            return 0;
        }
        userRole = role;
        if (joined.get()) {
            if (mediaEngine != null) {
                mediaEngine.setAudience(role == 1);
            }
            if (userRole == 1) {
                stopAVRecording(0L);
                stopAudioRecording();
                stopAudioMixing();
                stopVideoSend();
                stopVideoPreview();
                verifyVoiceEngine();
            } else {
                if (!startVoiceSend()) {
                    postEvent(mainHandler, new EventTask(eventHandler) {
                        @Override
                        void dispatch(IRtcEventHandler handler) {
                            handler.onDeviceEvent(3002, "start voice send error");
                        }
                    });
                }
                startVideoPreview();
                startVideoSend();
            }
        }
        return 0;
    }

    /**
     * Sets the default route to 0 or 2, then selects route 0 for speaker on and -1 for off.
     */
    @Override
    public synchronized int setSpeakerphoneOn(boolean speakerOn) {
        int type = speakerOn ? 0 : 2;
        audioDeviceSelector.setDefaultDevice(type);
        selectAudioDevice(speakerOn ? 0 : -1);
        FeatureStats.record(FeatureStats.SPEAKERPHONE);
        return 0;
    }

    /**
     * An unchanged strategy returns without pushing; a new one is pushed to the media engine at
     * once.
     */
    @Override
    public int setVideoQualityStrategy(int strategy) {
        Trace.info(TAG, "setVideoQualityStrategy :" + strategy);
        FeatureStats.recordValue(FeatureStats.VIDEO_QUALITY_STRATEGY, strategy);
        if (videoQualityStrategy == strategy) {
            return 0;
        }
        videoQualityStrategy = strategy;
        pushMediaConfigToEngine();
        return 0;
    }

    /**
     * Returns -1 while video is off. A renderer attached to another user's session throws; one
     * attached to the local uid may be reused.
     */
    @Override
    public synchronized int setupLocalVideoRenderer(IVideoRender renderer, int scalingType, boolean mirror) {
        Trace.info(TAG, "setupLocalVideoRenderer:"
                + (renderer == null ? "null" : Integer.toHexString(renderer.hashCode()))
                + ",render mode:" + scalingType + ", mirror:" + mirror);
        if (!videoEnabled) {
            Trace.info(TAG, "setup local video renderer error: video is not enabled!");
            return -1;
        }
        if (renderer != null && renderer.isAttachedToSession() && rtcConfig != null
                && renderer.getAttachedSession() != rtcConfig.userId) {
            throw new RuntimeException("the canvas already attached a user, reused need detach.");
        }
        return videoEngine.setupLocalRenderer(renderer, scalingType, mirror) ? 0 : -1;
    }

    @Override
    public synchronized int setupRemoteVideoRenderer(IVideoRender renderer, long peerId, int scalingType,
                                                     boolean mirror) {
        // uid 0 is rejected by the argument check, and a renderer attached to another uid throws.
        Checks.checkArgument(peerId != 0L, "uid can not be 0.");
        Trace.info(TAG, "setupRemoteVideoRenderer:"
                + (renderer == null ? "null" : Integer.toHexString(renderer.hashCode()))
                + ", uid:" + peerId + ",render mode:" + scalingType + ", mirror:" + mirror);
        if (!videoEnabled) {
            Trace.info(TAG, "setup remote video renderer error: video is not enabled!");
            return -1;
        }
        if (renderer != null && renderer.isAttachedToSession() && renderer.getAttachedSession() != peerId) {
            throw new RuntimeException("the canvas already attached a user, reused need detach.");
        }
        return videoEngine.setupRemoteRenderer(renderer, peerId, scalingType, mirror) ? 0 : -1;
    }

    @Override
    public synchronized int setupVideoCapturer(IVideoCapturer videoCapturer) {
        Trace.info(TAG, "setupVideoCapturer");
        return videoEngine.setupCapturer(videoCapturer);
    }

    /**
     * The local uid is recorded as 0. Once the recorder starts, a key frame is requested from the
     * peer, or from the local encoder when recording self, and the global recording flags are set
     * when enabled.
     */
    @Override
    public synchronized int startAVRecording(long uid) {
        FeatureStats.record(FeatureStats.AV_RECORDING);
        long recUid = uid == rtcConfig.userId ? 0L : uid;
        if (recorder != null && prepareRecordingFile() && recorder.startAV(recUid)) {
            if (recUid != 0L) {
                requestRemoteKeyFrame(recUid);
            } else if (videoEngine != null) {
                videoEngine.requestKeyFrame();
            }
            if (EngineGlobals.recordSelfEnabled && (uid == 0L || uid == rtcConfig.userId)) {
                EngineGlobals.recordSelfActive = true;
            }
            if (EngineGlobals.recordRemoteEnabled && uid != 0L && uid != rtcConfig.userId) {
                EngineGlobals.recordRemoteActive = true;
            }
            return 0;
        }
        return -1;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loop, boolean replace, int cycle, float volume) {
        synchronized (this) {
            FeatureStats.record(FeatureStats.AUDIO_MIXING);
            if (isAudience()) {
                Trace.info(TAG, "audience unsupported startAudioMixing");
                return -700;
            }
            if (audioEngine == null) {
                Trace.error(TAG, "start audio mixing error, voe is null!");
                return -501;
            }
            if (StringUtils.isEmpty((CharSequence) filePath)) {
                Trace.error(TAG, "start audio mixing error, file path is empty!");
                return -400;
            }
            if (volume < 0) {
                volume = 0;
            }
            if (volume > 1) {
                volume = 1;
            }
            volume = (float) Math.round(volume * 10) / 10;
            Trace.info(TAG, "start audio mixing (path:" + filePath + ",loop:" + loop + ",replace:" + replace
                    + ",cycle:" + cycle + ",volume:" + volume + ")");
            return audioEngine.startMixing(filePath, loop, replace, cycle, volume);
        }
    }

    @Override
    public synchronized int startAudioRecording() {
        FeatureStats.record(FeatureStats.AUDIO_RECORDING);
        return recorder != null && prepareRecordingFile() && recorder.startAudio() ? 0 : -1;
    }

    /**
     * Stores the type and passes it to an existing recorder before the usual start.
     */
    @Override
    public int startAudioRecording(int recordingType) {
        audioRecordingType = recordingType;
        Recorder rec = recorder;
        if (rec != null) {
            rec.setAudioType(audioRecordingType);
        }
        return startAudioRecording();
    }

    @Override
    public synchronized int startPlayCapturedAudio() {
        Trace.info(TAG, "start play capture audio");
        if (audioEngine == null) {
            Trace.error(TAG, "start play capture audio error, voe is null!");
            return -501;
        }
        FeatureStats.record(FeatureStats.PLAY_CAPTURED_AUDIO);
        return audioEngine.startPlayCaptured();
    }

    /**
     * Returns -500 with video off, and -700 without camera permission or a capture device unless
     * an external capturer is set. Before connect, the preview uses the default resolution for
     * videoQuality, capped at quality 4 unless privately deployed; after connect, it uses the
     * negotiated encode index. Render id 0 is the local view.
     */
    @Override
    public int startVideoPreview() {
        synchronized (this) {
            Trace.info(TAG, "start video preview");
            FeatureStats.record(FeatureStats.VIDEO_PREVIEW);
            if (!videoEnabled) {
                Trace.error(TAG, "start video preview error: video is not enable!!");
                return -500;
            }
            if (!videoEngine.hasExternalCapturer()) {
                if (!PermissionUtils.hasCameraPermission(EngineGlobals.appContext)) {
                    Trace.error(TAG, "no camera permission!");
                    return -700;
                }
                if (videoEngine.getCaptureDeviceCount() <= 0) {
                    Trace.error(TAG, "no video capture device");
                    return -700;
                }
            }
            int encodeRes;
            if (joined.get()) {
                encodeRes = videoEncodeRes;
            } else {
                encodeRes = VideoCapability.getResolutionForQuality(EngineGlobals.privateDeploy ? videoQuality
                                : VideoCapability.limitQuality(videoQuality, 4),
                        VideoCapability.getDefaultEncodeResolution(EngineGlobals.appContext, multiMode));
            }
            VideoSize size = VideoResolutions.toSize(encodeRes);
            videoEngine.startPreview(size.width, size.height, videoFrameRate);
            videoEngine.startRender(0L);
            return 0;
        }
    }

    /**
     * The local uid is stopped as 0, and the global flags are cleared even if the stop failed.
     */
    @Override
    public synchronized int stopAVRecording(long uid) {
        Recorder rec = recorder;
        boolean returnCode = rec != null && recorder.stopAV(uid == rtcConfig.userId ? 0L : uid);
        if (EngineGlobals.recordSelfEnabled && (uid == 0L || uid == rtcConfig.userId)) {
            EngineGlobals.recordSelfActive = false;
        }
        if (EngineGlobals.recordRemoteEnabled && uid != 0L && uid != rtcConfig.userId) {
            EngineGlobals.recordRemoteActive = false;
        }
        return returnCode ? 0 : -1;
    }

    @Override
    public int stopAudioMixing() {
        synchronized (this) {
            if (isAudience()) {
                Trace.info(TAG, "audience unsupported stopAudioMixing");
                return -700;
            }
            if (audioEngine != null) {
                Trace.info(TAG, "stop audio mixing");
                return audioEngine.stopMixing();
            }
            Trace.error(TAG, "stop audio mixing error, voe is null!");
            return -501;
        }
    }

    @Override
    public synchronized int stopAudioRecording() {
        return recorder != null && recorder.stopAudio() ? 0 : -1;
    }

    @Override
    public int stopPlayAudioEffect(int effectId) {
        if (isAudience()) {
            Trace.info(TAG, "audience unsupported stopPlayAudioEffect");
            return -700;
        }
        Trace.info(TAG, "stop audio effect  , id = " + effectId);
        return audioEngine.stopEffect(effectId);
    }

    @Override
    public synchronized int stopPlayCapturedAudio() {
        Trace.info(TAG, "stop play capture audio");
        if (audioEngine == null) {
            Trace.error(TAG, "stop play capture audio error, voe is null!");
            return -501;
        }
        return audioEngine.stopPlayCaptured();
    }

    /**
     * Stops the local view (id 0) and the capture.
     */
    @Override
    public synchronized int stopVideoPreview() {
        Trace.info(TAG, "stop video preview");
        videoEngine.stopRender(0L);
        videoEngine.stopCapture();
        return 0;
    }

    @Override
    public synchronized int takeSnapshot(long uid) {
        FeatureStats.record(FeatureStats.SNAPSHOT);
        Trace.info(TAG, "takeSnapshot: " + uid);
        return videoEngine.takeSnapshot(uid) ? 0 : -1;
    }

    /**
     * Returns -1 without a video engine and -2 if the engine refuses the context.
     */
    @Override
    public synchronized int updateSharedEGLContext(EGLContext eglContext) {
        if (videoEngine == null) {
            Trace.error(TAG, "updateSharedEGL14Context error, vie is null");
            return -1;
        }
        Trace.info(TAG, "" + eglContext);
        return videoEngine.updateSharedEglContext(eglContext) ? 0 : -2;
    }

    @Override
    public synchronized int updateSharedEGLContext(javax.microedition.khronos.egl.EGLContext eglContext) {
        if (videoEngine == null) {
            Trace.error(TAG, "updateSharedEGL10Context error, vie is null");
            return -1;
        }
        Trace.info(TAG, "" + eglContext);
        return videoEngine.updateSharedEgl10Context(eglContext) ? 0 : -2;
    }

    /**
     * Copies the handler reference when a task is created and skips dispatch if it was null then,
     * so tasks created after dispose do nothing.
     */
    private abstract static class EventTask implements Runnable {
        private IRtcEventHandler handler;

        public EventTask(IRtcEventHandler handler) {
            this.handler = handler;
        }

        abstract void dispatch(IRtcEventHandler handler);

        @Override
        public void run() {
            IRtcEventHandler h = handler;
            if (h != null) {
                dispatch(h);
            }
        }
    }
}
