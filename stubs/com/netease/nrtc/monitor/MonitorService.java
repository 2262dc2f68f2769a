// Stand-in for NetEase NRTC, which no registry serves: the device monitor (CPU, memory); it only runs or not.
package com.netease.nrtc.monitor;

public final class MonitorService {
    private static final MonitorService INSTANCE = new MonitorService();
    private volatile boolean running;

    public static MonitorService getInstance() {
        return INSTANCE;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
