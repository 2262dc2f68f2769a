// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the trimmer, with
// no codec behind it: trim writes the destination file (a copy of the source) and records the trimmed range's length
// as its duration.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    private final String src;
    private final String dst;
    private SaveTask trimming;

    public PLShortVideoTrimmer(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        PLMediaFile source = new PLMediaFile(src);
        long duration = Math.max(0, Math.min(endMs, source.getDurationMs() > 0 ? source.getDurationMs() : endMs) - beginMs);
        trimming = new SaveTask(src, dst, listener, duration,
                source.getVideoWidth(), source.getVideoHeight(), source.getVideoRotation());
        source.release();
        trimming.start();
    }

    public void cancelTrim() {
        if (trimming != null) {
            trimming.canceled = true;
        }
    }

    public void destroy() {
        cancelTrim();
    }
}
