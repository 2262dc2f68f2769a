// Stand-in for NetEase NRTC, which no registry serves: the app key and user id the reporters send.
package com.netease.nrtc.engine.impl;

public final class EngineConfig {
    public static String appKey;
    public static long uid;
}
