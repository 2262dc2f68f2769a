// Stand-in for NetEase NRTC, which no registry serves: the compatibility config: values from a local JSON config or
// the gray-release JSON; the config server URL is only kept (nothing is fetched).
package com.netease.nrtc.compat;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nrtc.base.Trace;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompatConfig {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();
    private static String serverUrl;
    private static int currentAudioDevice = -1;
    private static int channelProfile;

    public static void init(Context context, String url) {
        serverUrl = url;
    }

    public static void setServerConfig(Context context, String url) {
        serverUrl = url;
    }

    public static void setLocalConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.get(key));
            }
        } catch (JSONException e) {
            Trace.error("CompatConfig", "bad config: " + e.getMessage());
        }
    }

    public static void applyGray(String grayReleased, int profile) {
        channelProfile = profile;
        setLocalConfig(grayReleased);
    }

    public static boolean has(String key) {
        return values.containsKey(key);
    }

    public static Object getValue(String key) {
        return values.get(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }

    public static void setCurrentAudioDevice(int device) {
        currentAudioDevice = device;
    }

    public static void release() {
        values.clear();
    }
}
