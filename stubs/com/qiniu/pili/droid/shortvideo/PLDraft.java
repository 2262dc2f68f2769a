// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: a recording saved
// to the draft box: its settings and its sections (durations and files).
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PLDraft implements Serializable {
    final String tag;
    private final PLCameraSetting cameraSetting;
    private final PLFaceBeautySetting faceBeautySetting;
    private final PLRecordSetting recordSetting;
    private final PLVideoEncodeSetting videoEncodeSetting;
    final ArrayList<Long> sectionDurations;
    final ArrayList<String> sectionFiles;

    PLDraft(String tag, PLCameraSetting cameraSetting, PLFaceBeautySetting faceBeautySetting,
            PLRecordSetting recordSetting, PLVideoEncodeSetting videoEncodeSetting,
            List<Long> sectionDurations, List<String> sectionFiles) {
        this.tag = tag;
        this.cameraSetting = cameraSetting;
        this.faceBeautySetting = faceBeautySetting;
        this.recordSetting = recordSetting;
        this.videoEncodeSetting = videoEncodeSetting;
        this.sectionDurations = new ArrayList<>(sectionDurations);
        this.sectionFiles = new ArrayList<>(sectionFiles);
    }

    boolean sectionFilesExist() {
        for (String file : sectionFiles) {
            if (file == null || !new File(file).exists()) {
                return false;
            }
        }
        return true;
    }

    public PLCameraSetting getCameraSetting() {
        return cameraSetting;
    }

    public PLFaceBeautySetting getFaceBeautySetting() {
        return faceBeautySetting;
    }

    public PLRecordSetting getRecordSetting() {
        return recordSetting;
    }

    public PLVideoEncodeSetting getVideoEncodeSetting() {
        return videoEncodeSetting;
    }

    public int getSectionCount() {
        return sectionDurations.size();
    }

    public long getSectionDuration(int index) {
        return sectionDurations.get(index);
    }
}
