/*
 * Reports APM statistics as an event named apm. The payload is whatever ApmStats writes, nested
 * under that name. No file part, preparation or cleanup is involved.
 */
package com.netease.nrtc.reporter.apm;

import android.content.Context;

import com.netease.nrtc.reporter.BaseReporter;
import com.netease.nrtc.stats.ApmStats;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APM事件上报
 */

public class ApmReporter extends BaseReporter {
    private ApmStats apmStats;

    public ApmReporter(Context context, ApmStats stats) {
        super(context);
        this.apmStats = stats;
    }

    @Override
    public String eventName() {
        return "apm";
    }

    @Override
    public void prepare() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void addPrivateFiled(JSONObject json) throws JSONException {
        // Stats are written into a fresh object so they end up nested under the apm key rather
        // than merged into the shared event JSON.
        final JSONObject apmJson = new JSONObject();
        apmStats.writeJson(context, apmJson);
        json.put(eventName(), apmJson);
    }

    @Override
    public void addFilePart(PrintWriter writer, OutputStream out) throws IOException {

    }


}
