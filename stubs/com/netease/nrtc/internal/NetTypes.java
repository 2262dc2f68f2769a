// Stand-in for NetEase NRTC, which no registry serves: between the SDK net types (NetworkInfoUtils: 0 unknown, 10
// wifi, 20 2G, 30 3G, 40 4G, 50 ethernet, 70 none) and the native ones (the tens digit).
package com.netease.nrtc.internal;

public final class NetTypes {
    public static int toNetType(int sdkType) {
        return sdkType / 10;
    }

    public static int fromNetType(int nativeType) {
        return nativeType * 10;
    }
}
