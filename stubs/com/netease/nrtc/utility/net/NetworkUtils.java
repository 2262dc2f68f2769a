// Stand-in for NetEase NRTC, which no registry serves: the name of the net type, for reports.
package com.netease.nrtc.utility.net;

import android.content.Context;

public final class NetworkUtils {
    public static String getNetworkType(Context context) {
        switch (NetworkInfoUtils.getNetType(context)) {
            case 10:
                return "wifi";
            case 20:
                return "2g";
            case 30:
                return "3g";
            case 40:
                return "4g";
            case 50:
                return "ethernet";
            case 70:
                return "none";
            default:
                return "unknown";
        }
    }
}
