// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: an audio file
// mixed into an edited video, with its range, volume and looping kept as given.
package com.qiniu.pili.droid.shortvideo;

public class PLMixAudioFile {
    private final String filepath;
    private long startTime;
    private long endTime;
    private float volume = 1f;
    private boolean looping;

    public PLMixAudioFile(String filepath) {
        this.filepath = filepath;
    }

    public PLMixAudioFile setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public PLMixAudioFile setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public PLMixAudioFile setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public PLMixAudioFile setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }
}
