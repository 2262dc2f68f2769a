/*
 * Helpers for crash logging: turning a throwable and its causes into text, reducing that text to a
 * hash that ignores parameter lists, writing the text with device details as a log file named by
 * the hash, and opening the preferences file where reported hashes are kept. CrashReporter calls
 * stackTraceToString, stripArguments and writeCrashLog in that order, and getPrefs is shared with
 * CrashHandler.
 */
package com.netease.nrtc.reporter.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nrtc.base.crypto.HashUtils;
import com.netease.nrtc.utility.DeviceState;
import com.netease.nrtc.utility.StorageInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 崩溃日志工具
 */

class CrashUtils {

    public static SharedPreferences getPrefs(Context context) {
        // Returns null for a null context, which callers treat as no stored history.
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("crashSP", Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * 写入崩溃日志
     *
     * @param path      path
     * @param logTxt    堆栈
     * @param fileName  文件名
     * @return
     */
    public static final File writeCrashLog(String path, String logTxt, String fileName) {
        // Returns null when external storage is not mounted, the name is null, or any write step
        // throws; callers then get no file.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        if (fileName == null) {
            return null;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        BufferedWriter bw = null;
        File targetFile = null;
        try {
            // Adds a separator only when one is missing: directory /a/crash or /a/crash/ with name
            // abc both give /a/crash/abc.crashlog.
            targetFile = new File(path + (path.endsWith("/") ? "" : "/") + fileName + ".crashlog");
            File parent = targetFile.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            // Deleting first means the append-mode writer starts on an empty file, so a repeated
            // hash replaces the old log rather than extending it.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.createNewFile();
            bw = new BufferedWriter(new FileWriter(targetFile, true));
            bw.append(buildReport(time, logTxt));
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }

    /**
     * 删掉函数参数
     *
     * @param ori
     * @return
     */
    public static String stripArguments(String ori) {
        if (TextUtils.isEmpty(ori)) {
            return null;
        }
        // Removes each parenthesised group that contains no further opening bracket, so at
        // a.b.C.run(C.java:12) becomes at a.b.C.run; line numbers and bracketed messages then do
        // not change the hash.
        ori = ori.replaceAll("\\([^\\(]*\\)", "");
        return HashUtils.md5(ori);
    }

    /**
     * 创建报告内容，这里要注意的就是添加一些自定义的信息
     *
     * @param systemTime
     * @param trace
     * @return
     */
    public static String buildReport(String systemTime, String trace) {
        // Insertion order is kept, so the header lines appear in the order they are added.
        Map<String, String> infos = new LinkedHashMap<String, String>();
        infos.put("buildBranch", "HEAD");
        infos.put("buildHost", "builder@buildhost.example");
        infos.put("buildRevision", "f2dd070");
        infos.put("system: ", Build.DISPLAY);
        infos.put("battery: ", DeviceState.getBattery());
        infos.put("rooted: ", DeviceState.isRooted() ? "yes" : "no");
        infos.put("ram: ", StorageInfo.getRam());
        infos.put("disk: ", StorageInfo.getDisk());
        infos.put("time: ", systemTime);
        Iterator<Map.Entry<String, String>> it = infos.entrySet().iterator();
        StringBuilder builder = new StringBuilder();
        while (it.hasNext()) {
            Map.Entry<String, String> info = it.next();
            if (info != null) {
                // Key and value are joined directly; keys ending in a colon and space supply their
                // own separator.
                builder.append(info.getKey());
                builder.append(info.getValue());
                builder.append(System.getProperty("line.separator"));
            }
        }
        // A blank line separates the header from the trace, and three line breaks end the entry.
        builder.append(System.getProperty("line.separator"));
        builder.append(trace);
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));
        String text = builder.toString();
        return text;
    }

    /**
     * 得到堆栈信息
     *
     * @param t
     * @return
     */
    public static String stackTraceToString(Throwable t) {
        String stackTraceString = "";
        Writer writer = null;
        PrintWriter printer = null;
        try {
            writer = new StringWriter();
            printer = new PrintWriter(writer);
            Throwable temp = t;
            // Walks the cause chain, printing each throwable's trace in turn into one string.
            while (temp != null) {
                temp.printStackTrace(printer);
                temp = temp.getCause();
            }
            stackTraceString = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (printer != null) {
                printer.close();
            }
        }
        // Returns an empty string for a null throwable or when printing fails, which
        // stripArguments turns into a null hash.
        return stackTraceString;
    }


}
