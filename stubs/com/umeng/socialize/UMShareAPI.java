// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves. Sign-in is an outside
// service: this plain stand-in never signs in, it reports on the main thread that the platform is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    static final String NOT_AVAILABLE = "错误码：2008 错误信息：没有安装应用 (the share platform is not available here)";
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_AVAILABLE));
        });
    }
}
