// Stand-in for NetEase NRTC, which no registry serves: checks a session config before joining.
package com.netease.nrtc.utility;

import com.netease.nrtc.base.Checks;
import com.netease.nrtc.engine.rawapi.RtcConfig;

public final class ConfigChecker {
    public static void check(RtcConfig config) throws IllegalArgumentException {
        Checks.checkArgument(config.channel != 0L, "channel id is 0");
        Checks.checkArgument(config.userId != 0L, "user id is 0");
        Checks.checkArgument(config.encryptToken != null, "token is null");
        Checks.checkArgument(config.turn != null, "turn servers are null");
    }
}
