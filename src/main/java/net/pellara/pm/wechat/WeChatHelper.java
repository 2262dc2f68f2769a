/*
 * Creates a WeChat API handle for a context, registers an app id on it, and reports whether the
 * WeChat app is installed.
 */
package net.pellara.pm.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信使用Helper
 */
public class WeChatHelper {
    private final IWXAPI api;
    private Context context;

    public WeChatHelper(Context context) {
        /**
         * 初始化WXApi对象
         */
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        this.context = context;
    }

    //判断当前应用程序是否支持微信登陆
    public boolean isWeChatAvailable() {
        // Checks installation only; it does not look at the installed version.
        return api != null && api.isWXAppInstalled();

    }
}
