package net.pellara.pm.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.f.b;
import com.tencent.mm.opensdk.f.d;

/**
 * 微信使用Helper
 */
public class WeChatHelper {
    private final b api;
    private Context context;

    public WeChatHelper(Context context) {
        /**
         * 初始化WXApi对象
         */
        api = d.a(context, null);
        api.a("YOUR_WECHAT_APP_ID");
        this.context = context;
    }

    //判断当前应用程序是否支持微信登陆
    public boolean isWeChatAvailable() {
        return api != null && api.a();

    }
}
