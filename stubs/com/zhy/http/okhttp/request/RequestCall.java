// Stand-in for OkHttpUtils (com.zhy.http.okhttp), which no registry serves: runs a request on OkHttp's
// dispatcher and hands the response to the callback, results on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.utils.Platform;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * The id stays 0 and no onBefore or onAfter runs, while OkHttpUtils passes the builder's id
     * and calls both on the main thread.
     */
    public <T> void execute(final Callback<T> callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Platform.get().execute(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , response's code is : " + response.code());
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    Platform.get().execute(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    Platform.get().execute(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
