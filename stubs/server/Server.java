// Stand-in for the app's backend (the hosts in common/ApiUrls), which can't be had: an HTTP server on this machine
// answering net.pellara.proto.api from an in-memory store, in the envelope the app's converter reads.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {
    static final Gson GSON = new Gson();

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer with an apiCode other than 200 and its message. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A raw (non-envelope) answer: uploaded files, the upload endpoint. */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private static Server running;

    final Store store;
    final String base;
    private final HttpServer http;
    private final ServerSocket outside;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(base);
        AccountRoutes.register(this);
        SchoolRoutes.register(this);
        ImRoutes.register(this);
        FeedRoutes.register(this);
        NimRoutes.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        outside = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        Thread answers = new Thread(this::answerOutside, "stand-in-outside-hosts");
        answers.setDaemon(true);
        answers.start();
    }

    /**
     * The outside hosts the app names (the time host whose Date header DateUtils.fetchServerTime reads), reached
     * through the JVM's HTTP proxy set to this port: each request gets an empty page with the Date. (The proxy's
     * request line carries the whole URL, which HttpServer can't take when its path is empty.)
     */
    private void answerOutside() {
        while (!outside.isClosed()) {
            try (Socket s = outside.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(),
                        StandardCharsets.ISO_8859_1));
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                }
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nDate: "
                        + DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                // a dropped connection, or the server stopped
            }
        }
    }

    /** The port to set as the JVM's http.proxyPort (http.proxyHost 127.0.0.1), so outside hosts reach this machine. */
    public static synchronized int outsidePort() {
        return running == null ? -1 : running.outside.getLocalPort();
    }

    /** Starts the server on the port (0 for a free one) and returns its base URL, e.g. http://127.0.0.1:8088/ */
    public static synchronized String start(int port) throws IOException {
        if (running == null) {
            running = new Server(port);
        }
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            try {
                running.outside.close();
            } catch (IOException ignored) {
            }
            running.pool.shutdown();
            running = null;
        }
    }

    /** The SMS the server "sent" last to the mobile (the captcha), as a phone would show it; null if none. */
    public static synchronized String sms(String mobile) {
        return running == null ? null : running.store.sms.get(mobile);
    }

    void get(String path, Handler h) {
        routes.put("GET " + path, new Route(h, false));
    }

    void post(String path, Handler h) {
        routes.put("POST " + path, new Route(h, false));
    }

    void put(String path, Handler h) {
        routes.put("PUT " + path, new Route(h, false));
    }

    void delete(String path, Handler h) {
        routes.put("DELETE " + path, new Route(h, false));
    }

    /** A route that needs no token (visitor login, captcha, files). */
    void open(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(h, true));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        Route route = routes.get(method + " " + path);
        if (route == null && path.startsWith("files/")) {
            route = routes.get(method + " files/");
        }
        Object out;
        int code = 200;
        String msg = null;
        try {
            if (route == null) {
                throw new Fail(12, "no such endpoint: " + method + " " + path);
            }
            Req r = new Req(this, ex, path, readAll(ex.getRequestBody()));
            synchronized (store) {
                if (!route.open && r.session() == null) {
                    throw new Fail(16, "token invalid");
                }
                out = route.handler.handle(r);
            }
        } catch (Fail f) {
            out = null;
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            out = null;
            code = e instanceof com.google.gson.JsonParseException || e instanceof NumberFormatException ? 3 : 13;
            msg = String.valueOf(e.getMessage());
        }
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
            send(ex, raw.status, raw.type, raw.body);
            return;
        }
        JsonObject json = out == null ? new JsonObject() : GSON.toJsonTree(out).getAsJsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("apiCode", code);
        if (msg != null) {
            JsonObject extend = new JsonObject();
            extend.addProperty("msg", msg);
            header.addProperty("data", extend.toString());
        } else if (json.has("header") && json.get("header").isJsonObject()) {
            header = json.getAsJsonObject("header");
            header.addProperty("apiCode", code);
        }
        json.add("header", header);
        send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    static JsonObject parseBody(byte[] body) {
        if (body.length == 0) {
            return new JsonObject();
        }
        JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
