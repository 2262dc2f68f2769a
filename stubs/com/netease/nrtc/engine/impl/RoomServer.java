// Stand-in for NetEase NRTC, which no registry serves: the room server client: "set as main area" is a JSON POST
// through HttpURLConnection to the address it is given.
package com.netease.nrtc.engine.impl;

import com.netease.nrtc.engine.rawapi.IRtcRoomServerHandler;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

final class RoomServer {
    private static String address;

    static void setAddress(String url) {
        address = url;
    }

    static void setAsMainArea(long peerId, long channel, String token, long uid, IRtcRoomServerHandler handler)
            throws Exception {
        if (address == null) {
            throw new IllegalStateException("no room server address");
        }
        String body = new JSONObject().put("cid", channel).put("uid", uid).put("token", token)
                .put("main_uid", peerId).toString();
        new Thread(() -> {
            int code;
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                code = connection.getResponseCode();
                message = connection.getResponseMessage();
                connection.disconnect();
            } catch (Exception e) {
                code = 400;
                message = e.getMessage();
            }
            if (handler != null) {
                handler.onResult(code, message);
            }
        }).start();
    }
}
