// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the side-by-side
// ("duet") layout, the sample video and the mixed output file, kept as given.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Rect;

public class PLVideoMixSetting {
    final Rect cameraVideoRect;
    final Rect sampleVideoRect;
    final String sampleVideoPath;
    final String mixedVideoPath;

    public PLVideoMixSetting(Rect cameraVideoRect, Rect sampleVideoRect, String sampleVideoPath, String mixedVideoPath) {
        this.cameraVideoRect = cameraVideoRect;
        this.sampleVideoRect = sampleVideoRect;
        this.sampleVideoPath = sampleVideoPath;
        this.mixedVideoPath = mixedVideoPath;
    }
}
