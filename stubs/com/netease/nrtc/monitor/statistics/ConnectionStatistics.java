// Stand-in for NetEase NRTC, which no registry serves: connection statistics of a session.
package com.netease.nrtc.monitor.statistics;

public class ConnectionStatistics {
    public static class Builder {
        private int qualityStrategy;

        public Builder setQualityStrategy(int strategy) {
            qualityStrategy = strategy;
            return this;
        }
    }
}
