// Stand-in for NetEase NRTC, which no registry serves: the engine-wide settings.
package com.netease.nrtc.engine.impl;

import android.content.Context;

final class EngineGlobals {
    static Context appContext;
    static String appKey;
    static boolean gplEnabled;
    static long startTime;
    static int channelProfile;
    static boolean privateDeploy;
    static int deployType;
    static long userId;
    static boolean recordSelfEnabled;
    static boolean recordSelfActive;
    static boolean recordRemoteEnabled;
    static boolean recordRemoteActive;
}
