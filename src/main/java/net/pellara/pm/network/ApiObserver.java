/*
 * Base RxJava observer for API calls that passes each item to the subclass's onHandleSuccess and
 * turns any error into a message and a code for onHandleError. The code is the HTTP status for a
 * retrofit HttpException and getCode for an ApiException; for any other error it stays
 * ApiCode.UNKNOWN (2). Both HTTP 401 and ApiCode.UNAUTHENTICATED (16) open the re-login dialog,
 * and the default onHandleError then skips its toast for those two codes, so the user sees only
 * the dialog.
 */
package net.pellara.pm.network;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import net.pellara.pm.PApplication;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.ActivityStack;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.LogoutDialogHelper;
import net.pellara.pm.utils.ToastUtils;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiObserver<T> extends DisposableObserver<T> {

    protected ApiObserver() {
    }

    @Override
    public void onNext(T data) {
        onHandleSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        // Parse, connection, TLS and timeout failures all keep this code, so a subclass cannot
        // tell them apart by code alone.
        int code = ApiCode.UNKNOWN.getValue();
        String errMsg = "";
        if (e instanceof JsonParseException || e instanceof JSONException) {
            errMsg = "";
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            switch (exception.code()) {
                case UNAUTHORIZED:
                    onTokenUnAuth();
                    errMsg = "";
                    break;
                case FORBIDDEN:
                    errMsg = "";
                    break;
                case NOT_FOUND:
                    errMsg = "";
                    break;
                case REQUEST_TIMEOUT:
                    errMsg = "";
                    break;
                case GATEWAY_TIMEOUT:
                    errMsg = "";
                    break;
                case INTERNAL_SERVER_ERROR:
                    errMsg = "";
                    break;
                case BAD_GATEWAY:
                    errMsg = "";
                    break;
                case SERVICE_UNAVAILABLE:
                    errMsg = "";
                    break;
                default:
                    errMsg = "";
                    break;
            }
            // The HTTP status replaces UNKNOWN for every HttpException; for example, a 500 reaches
            // onHandleError as 500.
            code = exception.code();
        } else if (e instanceof ConnectException) {
            errMsg = "";
        } else if (e instanceof SSLHandshakeException) {
            errMsg = "";
        } else if (e instanceof UnknownHostException) {
            errMsg = "";
        } else if (e instanceof SocketTimeoutException) {
            errMsg = "";
        } else if (e instanceof ApiException) {
            errMsg = e.getMessage();
            ApiException exception = (ApiException) e;
            code = exception.getCode();
            if (exception.getCode() == ApiCode.UNAUTHENTICATED.getValue()) {
                onTokenUnAuth();
            }
        }
        onHandleError(TextUtils.isEmpty(errMsg) ? "" : errMsg, code);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Shows the dialog on the activity at the top of ActivityStack only if that activity is a
     * BaseActivity that is not finishing; otherwise nothing appears.
     */
    private void onTokenUnAuth() {
        Activity activity = ActivityStack.getInstance().top();
        LogUtils.logDebug("", "" + activity);
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof BaseActivity) {
                LogoutDialogHelper.showConfirmDialog(activity,
                        "登录已失效，请重新登录",
                        new String[]{"返回首页", "重新登录"}, false);
            }
        }
    }

    private void showToast(String msg) {
        ToastUtils.showToastWithContext(PApplication.getInstance(), msg, 2000);
    }

    protected void onHandleError(String msg, int code) {
        // Worked case: for an HttpException with status 401, onError already opened the dialog, so
        // this returns without a toast. A 503 falls through and shows a 2000 ms toast. A subclass
        // that overrides this method decides for itself whether to keep the suppression.
        if ((code == UNAUTHORIZED || code == ApiCode.UNAUTHENTICATED.getValue())) {
            return;
        }

        showToast(msg);
    }

    protected abstract void onHandleSuccess(T data);


    /**
     * Public, unlike the other status constants, so code outside this class can compare against
     * it.
     */
    public static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;

    private static final int BAD_REQUEST = 400;
}
