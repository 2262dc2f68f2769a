// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the record
// settings, kept as given (the recorders read the limit, the section dir and the output path from here).
package com.qiniu.pili.droid.shortvideo;

import java.io.Serializable;

public class PLRecordSetting implements Serializable {
    private long maxRecordDuration = 10 * 1000;
    String videoCacheDir;
    String videoFilepath;
    private PLDisplayMode displayMode = PLDisplayMode.FULL;
    private boolean recordSpeedVariable;

    public PLRecordSetting setMaxRecordDuration(long maxRecordDuration) {
        this.maxRecordDuration = maxRecordDuration;
        return this;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public PLRecordSetting setVideoCacheDir(String dir) {
        this.videoCacheDir = dir;
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        this.videoFilepath = path;
        return this;
    }

    public PLRecordSetting setDisplayMode(PLDisplayMode displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public PLRecordSetting setRecordSpeedVariable(boolean variable) {
        this.recordSpeedVariable = variable;
        return this;
    }

    public boolean IsRecordSpeedVariable() {
        return recordSpeedVariable;
    }
}
