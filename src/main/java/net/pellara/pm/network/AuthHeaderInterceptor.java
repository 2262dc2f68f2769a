/*
 * OkHttp interceptor that copies each outgoing request and adds auth and client headers read from
 * UserManager when the request is sent. It uses the logged-in user's token, or the tourist token
 * if no user is logged in. The same value goes out as a Bearer Authorization header and as
 * X-Token.
 */
package net.pellara.pm.network;

import android.text.TextUtils;

import java.io.IOException;

import net.pellara.pm.PApplication;
import net.pellara.pm.controller.UserManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    private final String tag = AuthHeaderInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String token;
        if (UserManager.getInstance().isLoggedIn()) {
            token = UserManager.getInstance().getToken();
        } else {
            token = UserManager.getInstance().getTouristToken();
        }
        String userId = UserManager.getInstance().getUserId();
        // A missing user id is sent as "0", so the X-User-Id header is always present.
        final String resultUserId = TextUtils.isEmpty(userId) ? "0" : userId;
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept alongside the new one.
        Request request = original.newBuilder()
                .method(original.method(), original.body())
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("X-Token", token)
                .addHeader("X-User-Id", resultUserId)
                .addHeader("X-App-Type", "android")
                .addHeader("X-App-Version", PApplication.appDirectory)
                .url(original.url())
                .build();
        return chain.proceed(request);
    }
}
