// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: how a preview
// fills its view.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FIT, FULL
}
