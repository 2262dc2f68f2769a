// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the built-in
// beauty levels, kept as given.
package com.qiniu.pili.droid.shortvideo;

import java.io.Serializable;

public class PLFaceBeautySetting implements Serializable {
    private final float beautyLevel;
    private final float whiten;
    private final float redden;

    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
        this.beautyLevel = beautyLevel;
        this.whiten = whiten;
        this.redden = redden;
    }
}
