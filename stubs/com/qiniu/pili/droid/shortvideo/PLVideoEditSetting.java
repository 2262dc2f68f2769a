// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the editor's
// source and destination files, kept as given.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    String sourceFilepath;
    String destFilepath;

    public PLVideoEditSetting setSourceFilepath(String path) {
        this.sourceFilepath = path;
        return this;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        this.destFilepath = path;
        return this;
    }
}
