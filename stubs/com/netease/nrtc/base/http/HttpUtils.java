// Stand-in for NetEase NRTC, which no registry serves: a multipart POST through HttpURLConnection.
package com.netease.nrtc.base.http;

import com.netease.nrtc.base.Trace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpUtils {
    public interface PartWriter {
        void write(PrintWriter writer, OutputStream out) throws IOException;
    }

    public static class Response {
        public int code;
        public String content;
    }

    public static Response postMultipart(String url, String boundary, String lineFeed, Map<String, String> headers,
                                         PartWriter partWriter) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            OutputStream out = connection.getOutputStream();
            PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"), true);
            partWriter.write(writer, out);
            writer.append("--").append(boundary).append("--").append(lineFeed);
            writer.close();
            Response response = new Response();
            response.code = connection.getResponseCode();
            InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                content.write(buffer, 0, n);
            }
            response.content = content.toString("UTF-8");
            return response;
        } catch (IOException e) {
            Trace.error("HttpUtils", "post " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
