/*
 * Maps integer keys 0 to 4 to base URLs, each ending in a slash, and fills the map once in the
 * static block when the class loads; looking up any other key yields null.
 */
package net.pellara.pm.common;

import java.util.HashMap;
import java.util.Map;

public class ApiUrls {
    public static final Map<Integer, String> BASE_URLS = new HashMap<>();
    static {
        BASE_URLS.put(0, "https://apis.service.example/");
        BASE_URLS.put(1, "https://apis-pre.platform.example/");
        BASE_URLS.put(2, "https://apis-test.platform.example/");
        BASE_URLS.put(3, "http://dev.service.example:8000/");
        BASE_URLS.put(4, "https://api.platform.example/");
    }

}
