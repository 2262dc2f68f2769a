// Stand-in for the NIM server's records, which no registry serves: each account's and team's name and icon (and a
// team's members) as the app's backend registers them with NIM, read from the backend the app is pointed at
// (-Dpellara.api.url, whose stand-in stubs/server answers nim/user and nim/team). Without that setting none is known.
package com.netease.nimlib;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public final class NimServer {

    private NimServer() {
    }

    /** The record of the account (name, icon), or null if the backend registered none. */
    public static JSONObject user(String account) {
        return query("nim/user?accid=", account);
    }

    /** The record of the team (tname, icon, members), or null if the backend registered none. */
    public static JSONObject team(String tid) {
        return query("nim/team?tid=", tid);
    }

    private static JSONObject query(String path, String id) {
        String base = System.getProperty("pellara.api.url");
        if (base == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + path + URLEncoder.encode(id, "UTF-8")).openConnection();
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                JSONObject record = new JSONObject(scanner.useDelimiter("\\A").next());
                return record.getJSONObject("header").getInt("apiCode") == 200 ? record : null;
            }
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
