/*
 * Builds and sends a quality report as a multipart form POST on a shared background pool. report()
 * queues doReport(), which calls prepare(), posts the form unless isCommit() is false, and calls
 * dispose() when checkResult() accepts the response. The form holds one JSON part, with device and
 * SDK fields under "common" and subclass fields under "event", followed by whatever file parts
 * addFilePart writes through writeFile. Subclasses supply prepare, dispose, eventName, addFilePart
 * and addPrivateFiled, and may override isCommit and checkResult.
 */
package com.netease.nrtc.reporter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.device.DeviceUtils;
import com.netease.nrtc.base.http.HttpUtils;
import com.netease.nrtc.compat.CompatInfo;
import com.netease.nrtc.compat.CompatManager;
import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.nrtc.utility.net.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 质量分析上报基础类,扩展对文件上报的支持
 */

public abstract class BaseReporter implements Reporter {

    //质量上报SDK
    private static final String SDK_TYPE = "nrtc";

    //头部
    private static final String REPORT_HEADER = "reporterHeader";
    private static final int CORE_POOL_SIZE;

    static {
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        // Pool size is the CPU count minus one, clamped to 2..4. For example, 8 cores give min(7,
        // 4) = 4, and 2 cores give max(2, 1) = 2.
        CORE_POOL_SIZE = Math.max(2, Math.min(cpuCount - 1, 4));
    }

    public Context context = null;

    public static final String TAG = "a";

    public BaseReporter(Context context) {
        this.context = context;
    }

    //host
    private static final String HOST = "http://statistic.live.example";

    //工作线程池
    private static Executor executor = Executors.newScheduledThreadPool(CORE_POOL_SIZE);

    /**
     * 准备 开始启动线程
     */
    public void report() {
        // Runs on the shared static pool, so report() returns at once and all reporter instances
        // share the same threads.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseReporter.this.doReport();
            }
        });
    }

    protected void doReport() {
        prepare();
        HttpUtils.Response result = null;
        // When isCommit is false, result stays null and checkResult still decides on dispose. The
        // default checkResult returns true, so dispose runs even when no request was sent.
        if (isCommit()) {
            result = sendRequest();
        }
        // Only checkResult and dispose are guarded here, so an exception from prepare or
        // sendRequest escapes to the pool thread.
        try {
            if (checkResult(result)) {
                dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isCommit() {
        return true;
    }

    protected boolean checkResult(HttpUtils.Response result) {
        return true;
    }

    private HttpUtils.Response sendRequest() {
        final String url = HOST + "/statics/report/common/form";
        final Map<String, String> headers = new HashMap<>();
        // The boundary in this header must match BOUNDARYSTR, which starts every part, or the
        // parts cannot be split apart.
        headers.put("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        HttpUtils.Response result = HttpUtils.postMultipart(url, BOUNDARY, LINE_FEED, headers, new HttpUtils.PartWriter() {
            @Override
            public void write(PrintWriter writer, OutputStream out) throws IOException {
                // Order matters: the JSON part is written first, then the file parts follow on the
                // same stream.
                BaseReporter.this.addCommonPart(writer);
                BaseReporter.this.addFilePart(writer, out);
            }
        });
        // A null response is logged as code 0 with empty content.
        Trace.i(TAG, "reporter event=" + eventName() + " code="
                + (result != null ? result.code : 0) + " result=" + (result != null ? result.content : ""));
        return result;
    }

    /**
     * 添加common数据部分
     */
    public JSONObject createCommonJson() throws JSONException {
        JSONObject common = new JSONObject();
        common.put("ver", "1.0");
        common.put("sdk_type", SDK_TYPE);
        common.put("sdk_ver", "4.6.1");
        common.put("platform", "Android");
        common.put("os_ver", String.valueOf(Build.VERSION.SDK_INT));
        common.put("manufacturer", Build.MANUFACTURER);
        common.put("model", Build.MODEL);
        //unique id
        String deviceUniqueID = DeviceUtils.getDeviceId(context);
        common.put("device_id", deviceUniqueID);
        common.put("time", System.currentTimeMillis());
        common.put("app_key", EngineConfig.appKey);
        common.put("network", NetworkUtils.getNetworkType(context));
        CompatInfo compatApi = CompatManager.getCompatInfo();
        // compat_id is added only when compat info is available; otherwise the key is absent from
        // the JSON.
        if (compatApi != null) {
            common.put("compat_id", compatApi.getCompatId());
        }
        return common;
    }

    /**
     * 删除文件夹和文件夹里面的文件
     *
     * @param pPath 要删除的目录
     */
    public void deleteFile(String pPath) {
        Trace.i(TAG, "delete file path");
        if (TextUtils.isEmpty(pPath)) {
            Trace.i(TAG, "delete file path empty");
            return;
        }
        File dirFile = new File(pPath);
        deleteFile(dirFile);
    }

    private void deleteFile(File file) {
        // listFiles returns null for a plain file or an unlistable path, so that case falls
        // through to deleting the path itself. A directory that had contents is emptied by
        // recursion, but it is removed only in the else branch, when it is already empty.
        File[] contents = file.listFiles();
        if (contents != null && contents.length > 0) {
            for (File f : contents) {
                if (!f.isDirectory()) {
                    f.delete();
                } else {
                    deleteFile(f);
                }
            }
        } else {
            file.delete();
        }
    }

    private static final String BOUNDARY = "----WebKitFormBoundaryyEePCbPKpBvrs9OE";
    private static final String BOUNDARYSTR = "--" + BOUNDARY;
    private static final String LINE_FEED = "\r\n";
    private static final String OCTET_STREAM = "Content-Type: application/octet-stream";

    /**
     * 添加公共字段
     *
     * @param writer
     */
    private void addCommonPart(PrintWriter writer) {
        JSONObject json = buildCommonPart();
        // Part layout is the boundary line, the disposition header, a blank line, the JSON body
        // and a closing line feed.
        writer.append(BOUNDARYSTR).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"" + REPORT_HEADER + "\"").append(LINE_FEED);
        writer.append(LINE_FEED);
        writer.append(json.toString()).append(LINE_FEED);
        writer.flush();
    }

    /**
     * 生成common和event部分
     *
     * @return
     */
    private JSONObject buildCommonPart() {
        //添加common字段
        JSONObject json = new JSONObject();
        try {
            json.put("common", createCommonJson());
            JSONObject event = new JSONObject();
            addPrivateFiled(event);
            json.put("event", event);
        } catch (JSONException e) {
            // On a JSON failure the error is printed and the partly filled object is still sent.
            e.printStackTrace();
        }
        return json;
    }

    protected void writeFile(PrintWriter writer, OutputStream out, String name, String fileName,
                             File file) throws IOException {
        // A null file writes nothing, so no empty part is added to the form.
        if (file == null) return;
        writer.append(BOUNDARYSTR).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"")
                .append(LINE_FEED);
        writer.append(OCTET_STREAM).append(LINE_FEED);
        writer.append(LINE_FEED);
        // The writer is flushed before raw bytes go to out, since both feed the same stream and
        // the part headers must come before the content.
        writer.flush();

        FileInputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[4096];
        int bytesRead;
        // Copies in 4096-byte chunks, writing only bytesRead because the last read can be shorter
        // than the buffer.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
        out.flush();
        inputStream.close();
        // This line feed ends the file part before the next boundary.
        writer.append(LINE_FEED);
        writer.flush();
    }

}
