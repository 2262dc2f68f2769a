/*
 * Holds two lazily built Retrofit instances. Both share the EndpointConfig base URL, Gson
 * conversion, RxJava2 call adapters, the SessionCookieJar singleton, body-level logging and
 * AuthHeaderInterceptor. The default client uses 10-second timeouts and a 50 MiB disk cache; the
 * long-timeout client uses 50-second timeouts and no cache. Services are returned inside a dynamic
 * proxy whose RetryProxyHandler re-issues Observable calls.
 */
package net.pellara.pm.network;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import net.pellara.pm.PApplication;
import net.pellara.pm.network.a.GsonConverterFactory;
import net.pellara.pm.network.c.EndpointConfig;
import net.pellara.pm.utils.LogUtils;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    private RetrofitClient() {
        // Throwing here stops instantiation even through reflection; the class is used only
        // through its static methods.
        throw new AssertionError();
    }

    public static final String baseUrl = "";

    private static OkHttpClient client;
    private static Retrofit retrofit;

    private static OkHttpClient longTimeoutClient;
    private static Retrofit longTimeoutRetrofit;

    public static File getHttpCacheDir(Context context) {
        return new File(context.getCacheDir(), "http_cache");
    }

    public static <S> S createService(Class<S> service) {
        // init builds both instances together, so the first call to either factory method also
        // sets up the other one.
        if (retrofit == null) {
            init(PApplication.getInstance());
        }

        return createProxy(service, retrofit);
    }

    /**
     * The connect timeout is the smaller of the two values and the write timeout reuses
     * connectTimeout; for example, 50000 and 50000 give 50000 ms for all three.
     */
    private static OkHttpClient.Builder newClientBuilder(final long connectTimeout, final long readTimeout, Cache cache) {
        return new OkHttpClient.Builder()
                .cookieJar(SessionCookieJar.getInstance())
                .cache(cache)
                .connectTimeout(Math.min(connectTimeout, readTimeout), TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(connectTimeout, TimeUnit.MILLISECONDS);
    }

    private static OkHttpClient.Builder addLogging(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(RetrofitClient::logMessage);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // As a network interceptor, the logger sees each request after application interceptors
        // such as AuthHeaderInterceptor have added their headers, so logged requests include the
        // token.
        builder.addNetworkInterceptor(loggingInterceptor);
        return builder;
    }

    private static void logMessage(String message) {
        LogUtils.logDebug("", message);
    }

    public static <S> S createLongTimeoutService(Class<S> service) {
        if (longTimeoutRetrofit == null) {
            init(PApplication.getInstance());
        }

        return createProxy(service, longTimeoutRetrofit);
    }

    public static void init(Context context) {
        File cacheDir = getHttpCacheDir(context);
        cacheDir.mkdirs();

        long connectTimeout = 10000;
        // 50 * 1024 * 1024 gives 52,428,800 bytes of disk cache, for the default client only.
        OkHttpClient.Builder clientBuilder = newClientBuilder(connectTimeout, 10000, new Cache(cacheDir, 50 * 1024 * 1024L));
        addLogging(clientBuilder)
                .addInterceptor(new AuthHeaderInterceptor());

        // 5 * 10000 gives 50000 ms for connect, read and write; the null cache means this client
        // never caches responses on disk.
        OkHttpClient.Builder longTimeoutBuilder = newClientBuilder(5 * connectTimeout, 5 * connectTimeout, null);
        addLogging(longTimeoutBuilder)
                .addInterceptor(new AuthHeaderInterceptor());

        client = clientBuilder.build();
        longTimeoutClient = longTimeoutBuilder.build();

        LogUtils.logWarning(baseUrl, "requestUrl:" + EndpointConfig.getInstance().getBaseUrl());

        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(EndpointConfig.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        longTimeoutRetrofit = new Retrofit.Builder()
                .client(longTimeoutClient)
                .baseUrl(EndpointConfig.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    /**
     * The unchecked cast holds because the proxy implements exactly serviceClass; every call on it
     * goes through RetryProxyHandler.invoke, which forwards to the Retrofit-generated object.
     */
    @SuppressWarnings("unchecked")
    private static <S> S createProxy(final Class<S> serviceClass, Retrofit serviceRetrofit) {
        // 使用retrofit生成service接口对象
        Object serviceObj = serviceRetrofit.create(serviceClass);
        // 生成动态代理对象
        return (S) Proxy.newProxyInstance(
                serviceClass.getClassLoader(),
                // 针对service接口创建动态代理对象
                new Class<?>[]{serviceClass},
                // 针对service接口对象创建动态代理handler
                new RetryProxyHandler(serviceObj));
    }
}
