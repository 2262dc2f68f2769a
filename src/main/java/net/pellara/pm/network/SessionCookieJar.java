/*
 * Process-wide cookie jar, shared by both OkHttp clients, that keeps at most one cookie: the
 * latest one named INTF-SESSION-ID.
 */
package net.pellara.pm.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SessionCookieJar implements CookieJar {

    private static final SessionCookieJar instance = new SessionCookieJar();

    private Cookie sessionCookie = null;

    private SessionCookieJar() {
    }

    public static SessionCookieJar getInstance() {
        return instance;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The url is not checked, so the stored cookie goes with every request on both clients.
        if (sessionCookie != null) {
            return Collections.singletonList(sessionCookie);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A response without that cookie leaves the stored one in place; only the first match in
        // the list is kept.
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if ("INTF-SESSION-ID".equals(cookie.name())) {
                    sessionCookie = cookie;
                    break;
                }
            }
        }
    }
}
