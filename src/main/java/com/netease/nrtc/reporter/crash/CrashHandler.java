/*
 * Installs a process-wide uncaught-exception handler that records crashes whose stack trace
 * mentions the configured package prefix, then passes each exception on to the handler that was
 * installed before it. init creates the single instance, which installs itself, and runs setup.
 * Setup resolves the crash directory, drops stored crash hashes saved under another report
 * version, and hands any crash log files left on disk to CrashReporter.reportPending. Live crashes
 * go to CrashReporter.reportCrash. dispose puts the earlier handler back and drops the instance,
 * so a later init installs a fresh one.
 */
package com.netease.nrtc.reporter.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nrtc.base.Trace;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序异常退出时记录崩溃日志，并在完善的记录之后重新抛出给系统处理 从而便于查看手机日志与DDMS LOGCAT
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Context from the latest setup call, used for storage lookup, preferences and reporting.
     */
    private Context context;

    //defaultHandler
    private Thread.UncaughtExceptionHandler defaultHandler;

    //保存crash的文件夹
    private String crashDir;

    //instance
    private static CrashHandler instance;

    /**
     * Only crashes whose stack trace text contains this string are reported; setup overwrites it
     * with null and ensurePackageName restores this default.
     */
    private String packageName = "com.netease.nrtc";

    /**
     * 单例
     *
     * @return
     */
    private static synchronized CrashHandler getInstance() {
        // Lazily created under the class lock; creation itself installs the handler, so the first
        // call has a global side effect.
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    /**
     * 反初始化
     */
    public static synchronized void dispose() {
        Trace.i("CrashHandler", "CrashHandler dispose");
        // Restores the earlier handler only when one existed, then clears the singleton so the
        // next init builds and installs a new instance.
        if (instance != null) {
            if (instance.defaultHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(instance.defaultHandler);
            }
            instance = null;
        }
    }

    /**
     * 创建
     */
    private CrashHandler() {
        Trace.i("CrashHandler", "CrashHandler create");
        // Saves the current default before replacing it, so crashes can be chained to it and
        // dispose can undo the install.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    /**
     * 初始化
     *
     * @param context
     * @param crashDir
     */
    public static void init(Context context, String crashDir) {
        // Passes no package name, so the default prefix is kept; calling init again reuses the
        // same instance and reruns setup.
        CrashHandler.getInstance().setup(context, crashDir, null);
    }

    private void setup(Context context, String crashDir, String packageName) {
        this.context = context;
        this.crashDir = crashDir;
        this.packageName = packageName;

        // The directory must be resolved before reportPendingCrashes scans it, and pruning runs
        // before any reporting so the stored list holds only current-version hashes.
        ensureCrashDir();
        ensurePackageName();
        pruneStoredRecords();
        reportPendingCrashes();
    }

    /**
     * 报告抛出的异常，主要为该对象提供报告异常堆栈
     *
     * @param thread
     * @param error
     */
    private final void reportCrash(Thread thread, Throwable error) {
        CrashReporter.reportCrash(context, thread, crashDir, error);
    }

    private void ensurePackageName() {
        if (TextUtils.isEmpty(packageName)) {
            packageName = "com.netease.nrtc";
        }
    }

    private void reportPendingCrashes() {
        if (TextUtils.isEmpty(crashDir)) {
            return;
        }
        final List<String> crashFiles = new LinkedList<>();
        // Collects plain files whose names contain the log suffix, such as abc.crashlog; a missing
        // or unreadable directory yields null and nothing is sent.
        File[] dirFiles = new File(crashDir).listFiles();
        if (dirFiles != null && dirFiles.length > 0) {
            for (File file : dirFiles) {
                if (!file.isDirectory() && file.getName().contains(".crashlog"))
                    crashFiles.add(file.getAbsolutePath());
            }
        }
        if (crashFiles.isEmpty()) {
            return;
        }
        List<String> md5s = new ArrayList<>(crashFiles.size());
        List<File> files = new ArrayList<>(crashFiles.size());
        for (String file : crashFiles) {
            File logFile = new File(file);
            String name = logFile.getName();
            if (!TextUtils.isEmpty(name)) {
                // The text before the last suffix is taken as the hash, so abc.crashlog gives abc;
                // md5s and files grow together, so index i of each refers to the same log.
                final int index = name.lastIndexOf(".crashlog");
                if (index < 0) {
                    continue;
                }
                name = name.substring(0, index);
                md5s.add(name);
                files.add(logFile);
            }
        }
        CrashReporter.reportPending(context, crashDir, md5s, files);
    }

    private void ensureCrashDir() {
        if (TextUtils.isEmpty(crashDir)) {
            // Falls back from the app's external files subdirectory to an app-private directory
            // when external storage is unavailable; a caller-supplied directory is kept as is.
            File file = context.getExternalFilesDir("crash");
            if (file != null) {
                crashDir = file.getAbsolutePath();
            }
            if (TextUtils.isEmpty(crashDir)) {
                file = context.getDir("crash", Context.MODE_PRIVATE);
                crashDir = file.getAbsolutePath();
            }
            if (TextUtils.isEmpty(crashDir)) {
                //finished
            }
        }
    }

    private void pruneStoredRecords() {
        SharedPreferences prefs = CrashUtils.getPrefs(context);
        if (prefs == null) {
            return;
        }
        // The stored value is a JSON array of objects with md5 and version fields.
        String crashMd5 = prefs.getString("crash_md5", "");
        if (TextUtils.isEmpty(crashMd5)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(crashMd5);
            List<CrashRecord> records = new ArrayList<>(array.length());
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject object = array.getJSONObject(i);
                int version = object.getInt("version");
                // Only entries saved under the current VERSION_CRASH survive; stored versions 2502
                // and 2400 keep just the first.
                if (version == CrashReporter.VERSION_CRASH) {
                    CrashRecord record = new CrashRecord(object.getString("md5"), version);
                    records.add(record);
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            String md5String = "";
            // When nothing survives, an empty string is stored, which later reads treat as no
            // history.
            if (records.size() != 0) {
                array = new JSONArray();
                for (CrashRecord record : records) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("md5", record.getMd5());
                    jsonObject.put("version", record.getVersion());
                    array.put(jsonObject);
                }
                md5String = array.toString();
            }
            editor.putString("crash_md5", md5String);
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            // Any failure while filtering or reporting is swallowed, so the earlier handler below
            // still receives the original error.
            final String log = Log.getStackTraceString(error);
            if (log.contains(packageName)) {
                reportCrash(thread, error);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Chaining lets the earlier handler deal with the crash as it normally would, after the
        // log has been written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, error);
        }
    }

}
