/*
 * Decides, for each error of a failed request stream, whether to resubscribe after a visitor login
 * or to pass the error on, in the form RxJava's retryWhen expects. retryOnAuthError accepts only
 * authentication failures that occur while the user is not logged in and sends them to
 * retryAfterDelay. retryAfterDelay either resubscribes at once or runs requestLogin up to a
 * bounded number of times. A successful login stores the new tourist token and stamps
 * lastLoginTime, which later failures read.
 */
package net.pellara.pm.network;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import net.pellara.pm.PApplication;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.utils.LogUtils;
import net.pellara.proto.api.AuthApi;
import net.pellara.proto.entity.VisitorLoginInfo;
import net.pellara.proto.entity.VisitorLoginRequest;
import net.pellara.proto.entity.VisitorLoginResponse;

import retrofit2.HttpException;

/**
 * 登录态检查
 */
public class TokenRetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;

    /**
     * Stays 0 until the first successful login, so the first auth failure always triggers a login
     * because now minus 0 far exceeds the 200 ms window.
     */
    private long lastLoginTime;

    public TokenRetryHandler(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    /**
     * Emits true only when the response carries a non-empty token. An empty or missing token
     * becomes an ApiException with code -1, which ends the retry chain with that error.
     */
    private Observable<?> requestLogin() {
        synchronized (RetryProxyHandler.class) {
            return RetrofitClient.createService(AuthApi.class)
                .visitorLogin(new VisitorLoginRequest().deviceId(PApplication.deviceId)
                    .deviceType(2))
                .flatMap(new Function<VisitorLoginResponse, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(VisitorLoginResponse response) throws Exception {
                        LogUtils.logDebug("TtSy", "response:" + response + "  thread:" + Thread.currentThread());
                        VisitorLoginInfo data = response.getData();
                        if (data != null && !TextUtils.isEmpty(data.getToken())) {
                            UserManager.getInstance().setTouristToken(data.getToken());
                            // Read by retryAfterDelay so that requests failing right after this
                            // login can reuse the token instead of logging in again.
                            lastLoginTime = System.currentTimeMillis();
                            return Observable.just(true);
                        } else {
                            return Observable.error(new ApiException("\u672a\u77e5\u9519\u8bef", -1));
                        }
                    }
                });
        }
    }

    /**
     * intervalRange emits 1..maxRetries, the first tick immediately and then one every
     * retryDelayMillis. take(1) keeps only the first success, so one successful login resubscribes
     * once.
     */
    private Observable<?> retryAfterDelay(final Throwable throwable) {
        synchronized (RetryProxyHandler.class) {
            long now = System.currentTimeMillis();
            // 刚刚登录过，直接重试
            if (now - lastLoginTime < 200) {
                // For example, a login stamped at 1000 and a failure at 1150 give 150 < 200, so
                // the request retries with the token just stored.
                return Observable.just(true);
            }
            // 按间隔重新登录，次数用完后报错
            return Observable.intervalRange(1, maxRetries, 0, retryDelayMillis, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Long retryCount) throws Exception {
                        LogUtils.logDebug("TtSy", "retryCount:" + retryCount + " retryDelayMillis:" + retryDelayMillis);
                        // With maxRetries 3, ticks 1 and 2 attempt a login and tick 3 gives up.
                        // With maxRetries 1, the first tick errors before any login is attempted.
                        if (retryCount == maxRetries) {
                            return Observable.error(new ApiException("\u672a\u77e5\u9519\u8bef", -1));
                        } else {
                            return requestLogin();
                        }
                    }
                })
                .take(1);
        }
    }

    /**
     * Each emitted item triggers a resubscription of the source, and each error emitted terminates
     * it.
     */
    public Observable<?> retryOnAuthError(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                // 游客未登录或登录失效
                LogUtils.logDebug("TtSy", "throwable:" + throwable);
                if (throwable instanceof ApiException) {
                    if (((ApiException)throwable).getCode() == ApiCode.UNAUTHENTICATED.getValue() && !UserManager.getInstance().isLoggedIn()) {
                        return retryAfterDelay(throwable);
                    }
                } else if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    if (httpException.code() == ApiObserver.UNAUTHORIZED && !UserManager.getInstance().isLoggedIn()) {
                        return retryAfterDelay(throwable);
                    }
                }
                // Any other error, or an auth error while the user is logged in, is rethrown so
                // the source fails without retrying.
                return Observable.error(throwable);
            }
        });
    }

    /**
     * Raw-typed bridge so the handler can be passed directly to retryWhen.
     */
    @Override
    public ObservableSource<?> apply(Observable flowableError) throws Exception {
        return retryOnAuthError(flowableError);
    }
}
