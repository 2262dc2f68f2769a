// Stand-in for NetEase NRTC, which no registry serves: the log-trace switch of a session config.
package com.netease.nrtc.engine.impl;

public class LogTraceConfig {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
