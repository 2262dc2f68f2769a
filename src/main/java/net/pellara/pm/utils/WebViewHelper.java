/*
 * Sets up a WebView for the app's pages and puts the user's token into its cookie store. The
 * constructor applies every setting once through initSettings. syncCookies then clears all
 * existing cookies and sets the token as a cookie for the given URL's host, on the same WebView.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.pellara.pm.PApplication;
import net.pellara.pm.controller.UserManager;

public class WebViewHelper {
    private final WebView webView;
    private WebSettings settings;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
        initSettings();
    }

    private void initSettings() {
        settings = webView.getSettings();
        // 设置是否支持viewport属性，默认值false
        settings.setUseWideViewPort(true);
        // 设置是否使用概述模式加载页面，默认值false。
        settings.setLoadWithOverviewMode(true);
        // 是否允许执行javascript代码，默认false
        settings.setJavaScriptEnabled(true);
        // 设置UA,追加字符串即可
        String userAgent = settings.getUserAgentString() + " appcan exampleapp_v" + PApplication.appDirectory;
        // The default agent string is kept and a marker built from PApplication.appDirectory is
        // appended to it.
        settings.setUserAgentString(userAgent);
        //设置启用数据库,默认值false
        settings.setDatabaseEnabled(true);
        //设置定位的数据库路径
        String dir = webView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Geolocation data is stored in a private app directory named database, which getDir
        // creates if it is absent.
        settings.setGeolocationDatabasePath(dir);
        //启用定位
        settings.setGeolocationEnabled(true);
        // 设置是否启用Dom Storage API。除非应用明确地使用DOM storage ，默认值为false,否者应该关闭它。
        settings.setDomStorageEnabled(true);
        // 是否需要启用或禁用内容URL来访问 WebView 中的内容提供器，默认值为true
        settings.setAllowContentAccess(true);
        // 设置是否允许WebView使用File协议,未封装到Asset中资源必须使用,默认为true
        settings.setAllowFileAccess(true);
        // 设置是否允许在加载完毕的File协议页面上执行跨域访问safe,防止执行跨域脚本
        settings.setAllowFileAccessFromFileURLs(false);
        // 设置是否允许WebView不受同源策略影响,需fileAccessFromFileUrls为true,否则无效
        settings.setAllowUniversalAccessFromFileURLs(false);
        //Android http://和https://混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed-content setting exists only from API 21, so older versions skip it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @SuppressWarnings("deprecation")
    public void syncCookies(String url) {
        if (webView == null) return;
        // createInstance has to run before the CookieSyncManager.getInstance call at the end of
        // this method.
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cm = CookieManager.getInstance();
        //删除所有cookie
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21 and later use the callback forms, passed null here; earlier versions use the
            // deprecated calls, hence the suppressed warning.
            cm.removeAllCookies(null);
        } else {
            cm.removeAllCookie();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            cm.removeSessionCookies(null);
        } else {
            cm.removeSessionCookie();
        }
        LogUtils.logDebug("TTSY", "cookieUrl:"+Uri.parse(url).getHost());
        cm.setCookie((TextUtils.isEmpty(Uri.parse(url).getHost()) ? "" : Uri.parse(url).getHost())
                , UserManager.getInstance().getToken());
        CookieSyncManager.getInstance().sync();
    }

}
