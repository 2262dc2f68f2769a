// Stand-in for the app's backend: one request (query, JSON body, the caller's token) as a handler reads it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class Req {
    final Server server;
    final Store store;
    final HttpExchange ex;
    final String path;
    final byte[] raw;
    final Map<String, List<String>> query;
    final String token;
    private JsonObject body;

    Req(Server server, HttpExchange ex, String path, byte[] raw) {
        this.server = server;
        this.store = server.store;
        this.ex = ex;
        this.path = path;
        this.raw = raw;
        this.query = Server.parseQuery(ex.getRequestURI().getRawQuery());
        String t = ex.getRequestHeaders().getFirst("X-Token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((t == null || t.isEmpty()) && auth != null && auth.startsWith("Bearer ")) {
            t = auth.substring(7);
        }
        this.token = t;
    }

    Store.Session session() {
        return token == null ? null : store.sessions.get(token);
    }

    String q(String key) {
        List<String> v = query.get(key);
        if (v == null || v.isEmpty()) {
            JsonElement e = body().get(key);
            return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
        }
        return v.get(0);
    }

    List<String> qs(String key) {
        List<String> v = query.get(key);
        return v == null ? Collections.<String>emptyList() : v;
    }

    /** The query or body value, or fails with INVALID_ARGUMENT. */
    String need(String key) {
        String v = q(key);
        if (v == null || v.isEmpty()) {
            throw new Server.Fail(3, key + " missing");
        }
        return v;
    }

    int i(String key, int def) {
        String v = q(key);
        return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    Double d(String key) {
        String v = q(key);
        return v == null || v.isEmpty() ? null : Double.valueOf(v);
    }

    JsonObject body() {
        if (body == null) {
            body = Server.parseBody(raw);
        }
        return body;
    }

    <T> T body(Class<T> c) {
        return Server.GSON.fromJson(body(), c);
    }

    /** The signed-in caller; a visitor token or a userId other than the token's fails. */
    Store.User me() {
        Store.Session s = session();
        if (s == null || s.userId == null) {
            throw new Server.Fail(16, "login required");
        }
        String claimed = q("userId");
        if (claimed != null && !claimed.isEmpty() && !claimed.equals("0") && !claimed.equals(s.userId)) {
            throw new Server.Fail(7, "userId is not the token's user");
        }
        return store.users.get(s.userId);
    }

    /** The signed-in caller or null for a visitor. */
    Store.User viewer() {
        Store.Session s = session();
        return s == null || s.userId == null ? null : store.users.get(s.userId);
    }

    Store.User user(String key) {
        Store.User u = store.users.get(need(key));
        if (u == null) {
            throw new Server.Fail(5, "no such user");
        }
        return u;
    }

    /** The offset/size page of the list. */
    <T> List<T> page(List<T> all) {
        int offset = Math.max(0, i("offset", 0));
        int size = i("size", 20);
        if (size <= 0) {
            size = 20;
        }
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + size, all.size())));
    }
}
