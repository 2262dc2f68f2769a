/*
 * Hosts one web page in a WebView and bridges it to native screens. getBundleExtras reads the
 * type, URL and other extras; initViewsAndEvents then settles the final URL, wires the page and
 * chrome clients, syncs cookies, loads the page and exposes JsBridge to page script. Page script
 * and native code share two flags: backEnabled gates onBackPressed, and pendingWxCall, set by
 * getParperId, makes each onResume run callWx() in the page until back navigation or a cancel
 * event clears it. Results from launched screens are passed back into the page as javascript:
 * calls.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.utils.Platform;

import java.util.concurrent.Executors;

import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.network.config.NetworkConstantsController;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.GlideCacheManager;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.WebViewHelper;

/**
 * @Title: 内嵌网页界面
 */
public class WebViewActivity extends MvpBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * 地址
     */
    private String mUrl;

    /**
     * Type code from the extras; initViewsAndEvents uses it to pick a configured URL, and
     * isApplyStatusBarTranslucency and getToken compare it with 30001.
     */
    private int mType;

    private String goodsId;

    private String buyUrl;

    /**
     * 是否允许返回，由 JS 控制
     */
    private boolean backEnabled = true;

    /**
     * Set from the bridge thread by getParperId; cleared on the main thread by onBackPressed when
     * the WebView goes back, and by a TYPE_THIRD event.
     */
    private boolean pendingWxCall; // 恢复时是否调用 callWx() JS方法

    /**
     * Run through runJavascript: callWx() on resume while pendingWxCall is set, saveAvatar() after
     * request 10003 returns OK.
     */
    private String callWxScript = "javascript:callWx()";
    private String saveAvatarScript = "javascript:saveAvatar()";

    private WebViewHelper webViewHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves mType at 0 and the strings null; with no URL and no matching type
        // code, an empty URL is loaded.
        mType = extras.getInt("key_common_type");
        mUrl = extras.getString("key_common_string");
        goodsId = extras.getString("key_common_id");
        buyUrl = extras.getString("key_purchase_url");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initViewsAndEvents() {
        // For codes 10004, 40000 and 50000 the URL comes from NetworkConstantsController and the
        // extra string is ignored; any other code keeps the URL from the extras.
        if (mType == 10004) {
            mUrl = NetworkConstantsController.getInstance().getPrivacyTermsUrl();
        } else if (mType == 40000) {
            mUrl = NetworkConstantsController.getInstance().getHelpFeedbackUrl();
        } else if (mType == 50000) {
            mUrl = NetworkConstantsController.getInstance().getScoreDetailsUrl();
        }
        LogUtils.logDebug("ttsy", "mType:" + mType + " mUrl:" + mUrl);
        LogUtils.logDebug("ttsy", "mGoodsId:" + goodsId);
        LogUtils.logDebug("ttsy", "buyUrl:" + buyUrl);

        webViewHelper = new WebViewHelper(wvWeb);
        // Both progress bars show from page start to page finish; the null checks keep the
        // callbacks from failing if a view is absent.
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (pbProgress != null) {
                    pbProgress.setVisibility(View.GONE);
                }
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pbProgress != null) {
                    pbProgress.setVisibility(View.VISIBLE);
                }
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(
                    WebView view,
                    SslErrorHandler handler,
                    SslError error) {
                // The error is only logged here; the decision is left to the default WebViewClient
                // handling.
                LogUtils.logDebug(TAG_LOG, "error:" + error);
                super.onReceivedSslError(view, handler, error);
            }

            // Links whose host matches mUrl return false, so this WebView loads them itself; any
            // other link goes to the system with ACTION_VIEW and is not loaded here, even when no
            // app takes it and the exception is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logDebug(TAG_LOG, "shouldOverrideUrlLoading  url:" + url + " urlPath:" + Uri.parse(url).getPath() + " hostPath:" + Uri.parse(url).getHost());
                if (isSameHost(url)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    LogUtils.logDebug(TAG_LOG, "no handler for url:" + url);
                }
                return true;
            }
        });
        wvWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to the requesting origin without asking the user; the final
                // false means the grant is not kept.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pbProgress != null) {
                    pbProgress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title replaces the header text each time a title arrives.
                tvTitle.setText(title);
            }
        });
        // Downloads are not handled in place; onDownloadStart hands the URL to another app.
        wvWeb.setDownloadListener(this::onDownloadStart);

        // syncCookies runs before loadUrl, so whatever it sets up is in place for the first
        // request.
        if (!StringUtils.isEmptyOrNull(mUrl)) {
            webViewHelper.syncCookies(mUrl);
            wvWeb.loadUrl(mUrl);
        } else {
            wvWeb.loadUrl("");
        }

        ivBack.setOnClickListener(this::onBackClicked);

        // Page script calls the annotated JsBridge methods through the global name pm.
        wvWeb.addJavascriptInterface(new JsBridge(), "pm");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        // Only type 30001 asks for a translucent status bar; the same code makes getToken return
        // the tourist token.
        return mType == 30001;
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(19)
    private void runJavascript(String script) {
        // On older SDKs the script is run as a javascript: URL through loadUrl; otherwise
        // evaluateJavascript runs it and passes its return value to onJsResult.
        if (Build.VERSION.SDK_INT < 18) {
            wvWeb.loadUrl(script);
        } else {
            wvWeb.evaluateJavascript(script, WebViewActivity::onJsResult);
        }
    }

    private static void onJsResult(String s) {
    }

    /**
     * Hosts compare without regard to case, and paths and ports are ignored; an empty or null
     * mUrl, a null url, or an mUrl without a host all give false, so every link then leaves the
     * WebView.
     */
    private boolean isSameHost(String url) {
        if (StringUtils.isEmptyOrNull(mUrl) || url == null) {
            return false;
        }
        String host = Uri.parse(mUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("ttsy", "resultCode:" + resultCode);
        LogUtils.logDebug("ttsy", "data:" + data);

        // Request 10003 is the goEditProfile launch. For 10002 the returned string is spliced
        // unquoted into the call, so it must already be a JavaScript literal such as a JSON
        // object.
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            runJavascript(saveAvatarScript);
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            if (data != null) {
                String addressJson = data.getStringExtra("key_common_string");
                LogUtils.logDebug("ttsy", "addressJson:" + addressJson);
                wvWeb.loadUrl("javascript:saveAddress(" + addressJson + ")");
            }
        }
    }

    private void onDownloadStart(String url,
                                 String userAgent,
                                 String contentDisposition,
                                 String mimeType,
                                 long contentLength) {
        LogUtils.logDebug(TAG_LOG, "downloadUrl:" + url);
        // Only the URL is used; user agent, content disposition, MIME type and length are ignored.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onBackPressed() {
        // While page script has called banBack, both the back key and the back icon do nothing.
        if (!backEnabled) {
            return;
        }
        // Back steps through WebView history first and clears pendingWxCall so the next onResume
        // does not run callWx(); the activity closes only when no history is left.
        if (wvWeb.canGoBack()) {
            pendingWxCall = false;
            wvWeb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (wvWeb != null) {
            // The page is blanked and history cleared before destroy; the references are then
            // dropped, and onResume checks wvWeb for null.
            wvWeb.loadDataWithBaseURL("", "", "text/html", "utf-8", "");
            wvWeb.clearHistory();
            wvWeb.destroy();
            wvWeb = null;
            webViewHelper = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(Result result) {
        if (result != null) {
            // TYPE_FIRST is only logged and TYPE_SECOND shows a failure toast, so both leave
            // pendingWxCall set; only TYPE_THIRD clears it, so no callWx() follows.
            if (result.getCode() == Result.TYPE_FIRST) {
                LogUtils.logDebug("ttsy", "支付操作成功");
            } else if (result.getCode() == Result.TYPE_SECOND) {
                showToast("支付失败,请重新支付");
            } else if (result.getCode() == Result.TYPE_THIRD) {
                LogUtils.logError("ttsy", "EVENT_CODE_WX_PAY_CANCEL");
                pendingWxCall = false;
                showToast("支付取消");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not cleared here, so every resume runs callWx() again until back navigation
        // or a TYPE_THIRD event clears it.
        if (pendingWxCall &&
                wvWeb != null) {
            LogUtils.logDebug("ttsy", "callWx()");
            runJavascript(callWxScript);
        }
    }

    private final class JsBridge {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void logOut() {
            LogUtils.logDebug("ttsy", "logout:");
            Platform.get().execute(this::showLogoutDialog);
        }

        private void showLogoutDialog() {
            // doLogout runs only through the callback given to showCommonAlertDialog.
            showCommonAlertDialog(
                    "是否退出登录?",
                    new String[]{"再看看", "确定退出"},
                    false,
                    null,
                    this::doLogout);
        }

        /**
         * Clears stored login data, signs out of event tracking, posts a Result with code 10004 to
         * other subscribers, logs out of IM and then closes this screen.
         */
        private void doLogout() {
            UserManager.getInstance().clearLoginInfo();
            EventTracker.signOut();
            EventBusHelper.post(new Result<>(10004));
            ImLoginManager.getInstance().logout();
            finish();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void pushAddressController() {
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void editAddress(String address) {
            LogUtils.logDebug("ttsy", "editAddress:" + address);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void banBack() {
            // backEnabled is written here on the bridge thread and read on the main thread in
            // onBackPressed.
            backEnabled = false;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void openBack() {
            backEnabled = true;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public String getSize() {
            return GlideCacheManager.getInstance().getCacheSize(WebViewActivity.this);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void goEditProfile() {
            // The result returns through onActivityResult with request code 10003.
            readyGoForResult(EditInfoActivity.class, 10003);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public String cleanDisk() {
            // Clearing runs on a new single-thread executor and "0" is returned at once, before
            // the cache is cleared; the page sees the new size only by calling getSize afterwards.
            Executors.newSingleThreadExecutor().submit(this::clearDiskCache);
            return "0";
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public String getVersion() {
            return "V " + PApplication.appDirectory;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void goHome() {
            finish();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void goHome(String callWx) {
            finish();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public String getToken() {
            LogUtils.logDebug("ttsy", "getToken:" + UserManager.getInstance().getToken());
            // Type 30001 gets the tourist token and every other type the user token; the log line
            // always prints the user token.
            return mType != 30001 ? UserManager.getInstance().getToken() : UserManager.getInstance().getTouristToken();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void getParperId(String orderId) {
            // The order id is only logged; the flag makes the next onResume run callWx() in the
            // page.
            pendingWxCall = true;
            LogUtils.logDebug("ttsy", "orderId:" + orderId);
        }

        /**
         * Returning a value and declaring Exception makes the method reference a Callable for
         * submit; any exception stays in the discarded Future.
         */
        private String clearDiskCache() throws Exception {
            GlideCacheManager.getInstance().clearDiskCache(WebViewActivity.this);
            return "0";
        }

    }
}
