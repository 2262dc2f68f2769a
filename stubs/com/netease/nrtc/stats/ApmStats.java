// Stand-in for NetEase NRTC, which no registry serves: audio processing statistics, kept as JSON values.
package com.netease.nrtc.stats;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ApmStats {
    public final JSONObject values = new JSONObject();

    public void writeJson(Context context, JSONObject json) throws JSONException {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            json.put(key, values.get(key));
        }
    }
}
