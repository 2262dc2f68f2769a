// Stand-in for NetEase NRTC, which no registry serves: total RAM (from /proc/meminfo) and free/total disk.
package com.netease.nrtc.utility;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class StorageInfo {
    public static String getRam() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            return line == null ? "unknown" : line.replaceAll("[^0-9]", "") + " kB";
        } catch (IOException e) {
            return "unknown";
        }
    }

    public static String getDisk() {
        File data = Environment.getDataDirectory();
        return (data.getFreeSpace() >> 20) + "/" + (data.getTotalSpace() >> 20) + " MB";
    }
}
