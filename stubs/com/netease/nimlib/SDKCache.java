// Stand-in for NetEase NIM SDK internals, which no registry serves: the application context and the logged-in account.
package com.netease.nimlib;

import android.content.Context;

public final class SDKCache {

    public static volatile Context context;
    public static volatile String account;

    private SDKCache() {
    }
}
