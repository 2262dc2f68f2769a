// Stand-in for NetEase NRTC, which no registry serves: a rotation (0..3 quarter turns) in degrees.
package com.netease.nrtc.utility.orientation;

public final class RotationUtils {
    public static int toDegrees(int rotation) {
        return (rotation % 4 + 4) % 4 * 90;
    }
}
