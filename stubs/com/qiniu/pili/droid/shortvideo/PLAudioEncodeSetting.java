// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the audio encoder
// settings (the callers keep the defaults; nothing is encoded).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
}
