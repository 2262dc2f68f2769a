// Stand-in for NetEase NRTC, which no registry serves: the report of a failed call: the session, the native engine
// config and the SDK log file.
package com.netease.nrtc.reporter.call;

import android.content.Context;

import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.internal.NEMediaEngineConfig;
import com.netease.nrtc.reporter.BaseReporter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class CallReport extends BaseReporter {
    private final RtcConfig config;
    private final NEMediaEngineConfig engineConfig;
    private final File logFile;

    public CallReport(Context context, RtcConfig config, NEMediaEngineConfig engineConfig, String logDir) {
        super(context);
        this.config = config;
        this.engineConfig = engineConfig;
        this.logFile = new File(logDir, "nrtc_sdk.log");
    }

    @Override
    public String eventName() {
        return "call";
    }

    @Override
    public void prepare() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void addPrivateFiled(JSONObject json) throws JSONException {
        json.put(eventName(), new JSONObject().put("cid", config.channel).put("uid", config.userId)
                .put("config", new JSONObject(engineConfig.toString())));
    }

    @Override
    public void addFilePart(PrintWriter writer, OutputStream out) throws IOException {
        writeFile(writer, out, "log", logFile.getName(), logFile.exists() ? logFile : null);
    }
}
