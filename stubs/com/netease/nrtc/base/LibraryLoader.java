// Stand-in for NetEase NRTC, which no registry serves: loads the native library; the stand-in engine is plain Java,
// so there is nothing to load.
package com.netease.nrtc.base;

public final class LibraryLoader {
    public static void load(String name) {
    }
}
