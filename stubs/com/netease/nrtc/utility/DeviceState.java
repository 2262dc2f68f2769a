// Stand-in for NetEase NRTC, which no registry serves: battery level and root state, read from the system files.
package com.netease.nrtc.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class DeviceState {
    public static String getBattery() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/power_supply/battery/capacity"))) {
            return reader.readLine().trim() + "%";
        } catch (IOException | NullPointerException e) {
            return "unknown";
        }
    }

    public static boolean isRooted() {
        for (String path : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
