// Stand-in for NetEase NRTC, which no registry serves: the compatibility config in use, if it names one.
package com.netease.nrtc.compat;

public final class CompatManager {
    public static CompatInfo getCompatInfo() {
        Object id = CompatConfig.getValue(CompatKeys.COMPAT_ID);
        return id == null ? null : new CompatInfo(String.valueOf(id));
    }
}
