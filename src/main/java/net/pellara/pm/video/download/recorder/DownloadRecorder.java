/*
 * Process-wide set of URLs currently downloading. begin claims a URL and record releases it; both
 * are synchronized, so only one caller holds a URL at a time.
 */
package net.pellara.pm.video.download.recorder;

import java.util.HashSet;
import java.util.Set;

import net.pellara.pm.utils.LogUtils;

/**
 * 记录正在下载的地址：同一地址在下载结束前不会再次下载
 */
public class DownloadRecorder {

    private final Set<String> running = new HashSet<>();

    private DownloadRecorder() {
    }

    private static class Holder {
        private static final DownloadRecorder INSTANCE = new DownloadRecorder();
    }

    public static DownloadRecorder getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns false when the URL is already claimed, so only the first caller goes on to download.
     */
    public synchronized boolean begin(String url) {
        return running.add(url);
    }

    /**
     * Releases the claim whether the download finished or stopped; the flag only changes the log
     * text.
     */
    public synchronized void record(String url, boolean finished) {
        running.remove(url);
        LogUtils.logDebug("DownloadRecorder", url + (finished ? " finished" : " stopped"));
    }
}
