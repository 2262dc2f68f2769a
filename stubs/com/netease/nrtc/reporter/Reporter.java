// Stand-in for NetEase NRTC, which no registry serves: what a quality reporter supplies to its upload.
package com.netease.nrtc.reporter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;

public interface Reporter {
    String eventName();

    void prepare();

    void dispose();

    void addPrivateFiled(JSONObject json) throws JSONException;

    void addFilePart(PrintWriter writer, OutputStream out) throws IOException;
}
