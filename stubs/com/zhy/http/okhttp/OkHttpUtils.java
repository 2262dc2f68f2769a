// Stand-in for OkHttpUtils (com.zhy.http.okhttp), which no registry serves: builds requests on OkHttp 3
// and delivers their callbacks on the main thread.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
