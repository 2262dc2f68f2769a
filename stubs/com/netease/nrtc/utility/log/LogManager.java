// Stand-in for NetEase NRTC, which no registry serves: the log directory and the trace config of a session.
package com.netease.nrtc.utility.log;

import com.netease.nrtc.engine.impl.LogTraceConfig;

public class LogManager {
    private final String dir;
    private LogTraceConfig trace;

    private LogManager(String dir) {
        this.dir = dir;
    }

    public static LogManager create(String dir) {
        return new LogManager(dir);
    }

    public void applyTrace(LogTraceConfig config) {
        trace = config;
    }

    public void release() {
        trace = null;
    }
}
