// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the dubbing
// (audio only) recorder, with no microphone behind it: sections as in SectionRecorder, concatSections writes the
// output file at the record setting's path.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortAudioRecorder extends SectionRecorder {

    public void prepare(Context context, PLMicrophoneSetting microphoneSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLRecordSetting recordSetting) {
        this.recordSetting = recordSetting;
        prepared = true;
    }

    public void concatSections(PLVideoSaveListener listener) {
        save(null, recordSetting.videoFilepath, listener, 0, 0);
    }
}
