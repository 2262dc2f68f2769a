// Stand-in for NetEase NRTC, which no registry serves: makes the recorder.
package com.netease.nrtc.engine.impl;

import com.netease.nrtc.rec.Recorder;

final class RecorderFactory {
    static Recorder create() {
        return new Recorder();
    }
}
