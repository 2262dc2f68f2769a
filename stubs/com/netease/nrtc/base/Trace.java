// Stand-in for NetEase NRTC, which no registry serves: the SDK log, to logcat and to the trace file; levels 0 debug,
// 1 info, 2 warn, 3 error, and the filter drops the levels below it.
package com.netease.nrtc.base;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class Trace {
    private static int filter = 1;
    private static String traceFile;

    public static void init() {
        filter = 1;
        traceFile = null;
    }

    public static void setTraceFilter(int level) {
        filter = level;
    }

    public static void setTraceFile(String path, boolean append) {
        if (!append) {
            new File(path).delete();
        }
        traceFile = path;
    }

    public static void release() {
        traceFile = null;
    }

    public static void debug(String tag, String message) {
        log(0, tag, message);
    }

    public static void i(String tag, String message) {
        log(1, tag, message);
    }

    public static void info(String tag, String message) {
        log(1, tag, message);
    }

    public static void warn(String tag, String message) {
        log(2, tag, message);
    }

    public static void error(String tag, String message) {
        log(3, tag, message);
    }

    private static synchronized void log(int level, String tag, String message) {
        if (level < filter) {
            return;
        }
        Log.println(Log.DEBUG + level, tag, String.valueOf(message));
        if (traceFile != null) {
            try (Writer writer = new FileWriter(traceFile, true)) {
                writer.write(tag + ": " + message + "\n");
            } catch (IOException e) {
                Log.w("Trace", e);
            }
        }
    }
}
