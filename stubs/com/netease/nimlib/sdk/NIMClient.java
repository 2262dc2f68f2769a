// Stand-in for NetEase NIM SDK's NIMClient (com.netease.nimlib.sdk), which no registry serves:
// keeps one in-process instance of each service.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    /** With a saved LoginInfo the SDK logs in again by itself, as the real one does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        SDKCache.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (info != null) {
            SDKCache.account = info.getAccount();
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no NIM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }
}
