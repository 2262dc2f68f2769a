/*
 * Sends crash reports as a reporter event in one of two modes, chosen by constructor. In
 * live-crash mode, the throwable's stack trace is hashed, checked against hashes stored in
 * preferences and written to a log file. In pending mode, logs found on disk arrive with their
 * hashes already known. prepare zips every log file into one archive beside the crash directory,
 * addFilePart attaches it, addPrivateFiled lists the hashes with the user id, and dispose deletes
 * the logs and archive. A live-crash report runs on its own thread, and the caller waits at most
 * one second for it.
 */
package com.netease.nrtc.reporter.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nrtc.base.http.HttpUtils;
import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.nrtc.reporter.BaseReporter;
import com.netease.nrtc.utility.zip.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter extends BaseReporter {

    /**
     * Stored with each reported hash; CrashHandler discards stored hashes saved under any other
     * value.
     */
    public static final int VERSION_CRASH = 2502;

    //一次性
    private Thread thread;
    //日志路径
    private String crashDir;
    //异常信息
    private Throwable throwable;
    //压缩包
    private File zipFile;

    private List<String> md5s;
    private List<File> logFiles;


    /**
     * Pending-log mode: the given lists are added into fresh lists, leaving thread and throwable
     * null.
     */
    public CrashReporter(Context context, String basePath, List<String> md5List, List<File> logFiles) {
        super(context);
        this.crashDir = basePath;
        initLists();
        this.md5s.addAll(md5List);
        this.logFiles.addAll(logFiles);
    }

    /**
     * 应用当前crash的简单记录
     */
    public CrashReporter(Context context, Thread thread, String basePath, Throwable e) {
        // Live-crash mode: a non-null thread selects the threaded path in report, and a non-null
        // throwable makes prepare collect the log.
        super(context);
        this.thread = thread;
        this.crashDir = basePath;
        throwable = e;
        initLists();
    }

    private void initLists() {
        md5s = new ArrayList<>(1);
        logFiles = new ArrayList<>(1);
    }

    /**
     * 构造
     */
    public static void reportPending(Context context, String basePath, List<String> md5List, List<File> logFiles) {
        new CrashReporter(context, basePath, md5List, logFiles).report();
    }

    /**
     * 构造
     *
     * @param context
     * @param thread
     * @param basePath
     * @param throwable
     */
    public static void reportCrash(Context context, Thread thread, String basePath, Throwable throwable) {
        new CrashReporter(context, thread, basePath, throwable).report();
    }

    @Override
    public String eventName() {
        return "crash";
    }

    @Override
    public void prepare() {
        // if Throwable is supplied, collect the crash log
        if (throwable != null) {
            collectCrashLogs();
        }
        //files
        if (logFiles.isEmpty()) {
            // The list is empty when the crash was already reported or had no trace; then no
            // archive is built.
            return;
        }
        try {
            // The archive sits beside the directory, not inside it: /x/crash gives
            // /x/crash_crash.zip.
            zipFile = new File(crashDir + "_crash" + ".zip");
            if (zipFile != null) {
                List<String> logs = new ArrayList<>(logFiles.size());
                for (File f : logFiles) {
                    logs.add(f.getAbsolutePath());
                }
                // Every collected log goes into a single archive.
                ZipUtils.zip(logs, zipFile.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void report() {
        //如果是已经构造好的，直接处理
        if (thread != null) {
            // doReport runs on a separate thread and the crashing thread waits at most 1000 ms, so
            // a slow upload cannot hold the crash handler indefinitely; the upload may still be
            // running when the caller continues.
            Thread cThread = new Thread() {

                @Override
                public void run() {
                    CrashReporter.this.doReport();
                }
            };
            cThread.start();
            try {
                cThread.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Pending logs take the inherited reporting path, with no time limit imposed here.
            super.report();
        }
    }

    private void saveMd5(SharedPreferences prefs, JSONArray array, String md5) {
        try {
            JSONObject object = new JSONObject();
            object.put("md5", md5);
            object.put("version", VERSION_CRASH);
            array.put(object);
            // commit writes synchronously, so the hash is stored before crash handling continues.
            prefs.edit().putString("crash_md5", array.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the hash is already stored; otherwise it records the hash and returns
     * false, so the first sighting both reports the crash and marks it as seen. Missing
     * preferences or unreadable JSON also return false, so the crash is still logged.
     */
    private boolean isAlreadyReported(String md5) {
        SharedPreferences prefs = CrashUtils.getPrefs(context);
        if (prefs == null) {
            return false;
        }
        String crashMd5 = prefs.getString("crash_md5", "");
        if (TextUtils.isEmpty(crashMd5)) {
            JSONArray array = new JSONArray();
            saveMd5(prefs, array, md5);
            return false;
        }
        try {
            JSONArray array = new JSONArray(crashMd5);
            boolean needReport = true;
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject object = array.getJSONObject(i);
                String str = object.getString("md5");
                if (TextUtils.equals(str, md5)) {
                    needReport = false;
                    break;
                }
            }
            if (!needReport) {
                return true;
            }
            saveMd5(prefs, array, md5);
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void collectCrashLogs() {
        // Parameter lists are stripped before hashing, so the same crash at shifted line numbers
        // yields the same hash and is reported once.
        String log = CrashUtils.stackTraceToString(throwable);
        String md5 = CrashUtils.stripArguments(log);
        if (TextUtils.isEmpty(md5)) {
            return;
        }
        if (isAlreadyReported(md5)) {
            return;
        }

        // The log is named after the hash, which is how CrashHandler later recovers the hash from
        // the file name.
        File logFile = CrashUtils.writeCrashLog(crashDir, log, md5);
        md5s.add(md5);
        logFiles.add(logFile);
    }

    @Override
    public void addFilePart(PrintWriter writer, OutputStream out) throws IOException {
        // Uploaded under the field name crash; zipFile stays null when no log was collected.
        writeFile(writer, out, "crash", "_crash.zip", zipFile);
    }

    @Override
    protected boolean checkResult(HttpUtils.Response result) {
        // Only an HTTP 200 response counts as success; a null response fails.
        return result != null && result.code == 200;
    }


    @Override
    public void dispose() {
        // Removes both the individual logs and the archive built from them.
        if (logFiles != null) {
            for (File file : logFiles) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        if (zipFile != null && zipFile.exists()) {
            zipFile.delete();
        }
    }

    @Override
    public void addPrivateFiled(JSONObject json) throws JSONException {
        JSONObject crash = new JSONObject();
        // Payload shape is an object with uid and an id array of hashes under the crash key; for a
        // repeat crash the id list is empty.
        crash.put("uid", EngineConfig.uid);
        JSONArray ids = new JSONArray();
        for (String id : md5s) {
            ids.put(id);
        }
        crash.put("id", ids);
        json.put(eventName(), crash);
    }
}
