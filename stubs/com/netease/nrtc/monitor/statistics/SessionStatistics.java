// Stand-in for NetEase NRTC, which no registry serves: the statistics of a session, kept as JSON (one value or an
// array per setter, per user under "users").
package com.netease.nrtc.monitor.statistics;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionStatistics {
    static Object value(Object[] values) {
        return values.length == 1 ? JSONObject.wrap(values[0]) : new JSONArray(Arrays.asList(values));
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static class TransportInfo {
        final JSONObject json = new JSONObject();

        private TransportInfo put(String key, Object... values) {
            SessionStatistics.put(json, key, value(values));
            return this;
        }

        public TransportInfo setTurnIp(String ip) {
            return put("turnIp", ip);
        }

        public TransportInfo setProxyIp(String ip) {
            return put("proxyIp", ip);
        }

        public TransportInfo setLive(boolean live) {
            return put("live", live);
        }

        public TransportInfo setMeeting(boolean meeting) {
            return put("meeting", meeting);
        }

        public TransportInfo setChannelId(long channelId) {
            return put("channelId", channelId);
        }

        public TransportInfo setAudioJBStrategy(long strategy) {
            return put("audioJBStrategy", strategy);
        }

        public TransportInfo setQosGrayScaleType1(long type) {
            return put("qosGrayScaleType1", type);
        }

        public TransportInfo setQosGrayScaleType2(long type) {
            return put("qosGrayScaleType2", type);
        }

        public TransportInfo setQosGrayScaleType3(long type) {
            return put("qosGrayScaleType3", type);
        }

        public TransportInfo setQosGrayScaleType4(long type) {
            return put("qosGrayScaleType4", type);
        }

        public TransportInfo setUid(long uid) {
            return put("uid", uid);
        }

        public TransportInfo setConnectState(long state) {
            return put("connectState", state);
        }

        public TransportInfo setPushUrl(String url) {
            return put("pushUrl", url);
        }

        public TransportInfo setPeerToPeer(boolean peerToPeer) {
            return put("peerToPeer", peerToPeer);
        }

        public TransportInfo setApmAecDelay(long delay) {
            return put("apmAecDelay", delay);
        }

        public TransportInfo setApmAecNonlinear(long nonlinear) {
            return put("apmAecNonlinear", nonlinear);
        }

        public TransportInfo setApmAecType(long type) {
            return put("apmAecType", type);
        }

        public TransportInfo setApmAecCompressLevel(long level) {
            return put("apmAecCompressLevel", level);
        }

        public TransportInfo setApmNsType(long type) {
            return put("apmNsType", type);
        }

        public TransportInfo setApmNsLevel(long level) {
            return put("apmNsLevel", level);
        }
    }

    public static class Builder {
        final JSONObject json = new JSONObject();
        private final TransportInfo transportInfo = new TransportInfo();

        public TransportInfo getTransportInfo() {
            return transportInfo;
        }

        private Builder put(String key, Object... values) {
            SessionStatistics.put(json, key, value(values));
            return this;
        }

        private Builder user(long uid, String key, Object... values) {
            JSONObject users = json.optJSONObject("users");
            if (users == null) {
                users = new JSONObject();
                put("users", users);
            }
            JSONObject user = users.optJSONObject(String.valueOf(uid));
            if (user == null) {
                user = new JSONObject();
                SessionStatistics.put(users, String.valueOf(uid), user);
            }
            SessionStatistics.put(user, key, value(values));
            return this;
        }

        public Builder setTxBytes(long bytes) {
            return put("txBytes", bytes);
        }

        public Builder setRxBytes(long bytes) {
            return put("rxBytes", bytes);
        }

        public Builder setNetwork(long txBytes, long rxBytes, long txPackets, long rxPackets, long lostPackets,
                                  long retransmitPackets, long upBandwidth, long downBandwidth, long upLossRate,
                                  long downLossRate) {
            return put("network", txBytes, rxBytes, txPackets, rxPackets, lostPackets, retransmitPackets, upBandwidth,
                    downBandwidth, upLossRate, downLossRate);
        }

        public Builder setVideoFrameRate(long frameRate, long level) {
            return put("videoFrameRate", frameRate, level);
        }

        public Builder setVideoBitrate(long maxBitrate, long bitrate) {
            return put("videoBitrate", maxBitrate, bitrate);
        }

        public Builder setVideoCapture(long quality, long width, long height, long frameRate, float resolutionScale) {
            return put("videoCapture", quality, width, height, frameRate, resolutionScale);
        }

        public Builder setVideoSend(long width, long height, long frameRate) {
            return put("videoSend", width, height, frameRate);
        }

        public Builder setAudioDelay(long captureDelay, long encodeDelay, long playoutDelay) {
            return put("audioDelay", captureDelay, encodeDelay, playoutDelay);
        }

        public Builder setAudioDeviceDelay(long delay) {
            return put("audioDeviceDelay", delay);
        }

        public Builder setAudioBitrate(long txBitrate, long rxBitrate) {
            return put("audioBitrate", txBitrate, rxBitrate);
        }

        public Builder setAudioPackets(long txPackets, long rxPackets, long txBytes, long rxBytes) {
            return put("audioPackets", txPackets, rxPackets, txBytes, rxBytes);
        }

        public Builder setVideoPackets(long txPackets, long rxPackets, long txBytes, long rxBytes) {
            return put("videoPackets", txPackets, rxPackets, txBytes, rxBytes);
        }

        public Builder setVideoRecovery(long lostFrames, long recoveredFrames) {
            return put("videoRecovery", lostFrames, recoveredFrames);
        }

        public Builder setAudioVolume(long captureVolume, long playoutVolume) {
            return put("audioVolume", captureVolume, playoutVolume);
        }

        public Builder setLostDistribution(int[] distribution) {
            return put("lostDistribution", distribution);
        }

        public Builder setRateControl(long targetBitrate, long actualBitrate, long targetFrameRate,
                                      long actualFrameRate, long width, long height) {
            return put("rateControl", targetBitrate, actualBitrate, targetFrameRate, actualFrameRate, width, height);
        }

        public Builder setDelays(long queueDelay, long pacerDelay, long networkDelay) {
            return put("delays", queueDelay, pacerDelay, networkDelay);
        }

        public Builder setUdpSendBytes(long bytes) {
            return put("udpSendBytes", bytes);
        }

        public Builder setUdpRecvBytes(long bytes) {
            return put("udpRecvBytes", bytes);
        }

        public Builder setRtt(long rtt) {
            return put("rtt", rtt);
        }

        public Builder setJitter(long jitter) {
            return put("jitter", jitter);
        }

        public Builder setAudioLostRate(long rate) {
            return put("audioLostRate", rate);
        }

        public Builder setVideoLostRate(long rate) {
            return put("videoLostRate", rate);
        }

        public Builder setUserPacketLoss(long uid, long audioLost, long videoLost) {
            return user(uid, "userPacketLoss", audioLost, videoLost);
        }

        public Builder setUserJitterDelay(long uid, long delay) {
            return user(uid, "userJitterDelay", delay);
        }

        public Builder setUserReorderDistribution(long uid, int[] distribution) {
            return user(uid, "userReorderDistribution", distribution);
        }

        public Builder setUserVideoRecv(long uid, long width, long height, long frameRate) {
            return user(uid, "userVideoRecv", width, height, frameRate);
        }

        public Builder setUserVideoFrames(long uid, long lostFrames, long receivedFrames) {
            return user(uid, "userVideoFrames", lostFrames, receivedFrames);
        }

        public Builder setUserAudio(long uid, long jitter, long delay, long bufferSize, long freezeTime,
                                    long freezeCount, long gapPackets, long outOfDatePackets) {
            return user(uid, "userAudio", jitter, delay, bufferSize, freezeTime, freezeCount, gapPackets,
                    outOfDatePackets);
        }

        public Builder setUserVideoFreeze(long uid, long freezeCount, long freezeTime, long decodedFrames,
                                          long renderedFrames) {
            return user(uid, "userVideoFreeze", freezeCount, freezeTime, decodedFrames, renderedFrames);
        }

        public Builder setUserVideoRate(long uid, long frameRate, long bitrate) {
            return user(uid, "userVideoRate", frameRate, bitrate);
        }

        public Builder setUserBufferDelay(long uid, long delay) {
            return user(uid, "userBufferDelay", delay);
        }
    }
}
