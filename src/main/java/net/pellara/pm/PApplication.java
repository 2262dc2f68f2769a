/*
 * Application class that sets up process-wide state at start: the dependency component, version
 * and device fields, preferences, the stored login, the IM SDK with its UI kit, analytics and an
 * activity stack. Other code reads these through static getters and fields, which hold their
 * defaults until onCreate has run. The order in onCreate matters: preferences are initialized
 * before the stored login is loaded, and the login is loaded before the IM client starts so a
 * signed-in user can be logged in automatically.
 */
package net.pellara.pm;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.analytics.MobclickAgent;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.im.location.LocationSelectActivity;
import net.pellara.pm.im.session.SessionHelper;
import net.pellara.pm.injection.AppComponent;
import net.pellara.pm.injection.AppComponentImpl;
import net.pellara.pm.injection.module.ApplicationModule;
import net.pellara.pm.utils.ActivityStack;
import net.pellara.pm.utils.Md5Utils;
import net.pellara.pm.utils.SpHelper;

public class PApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance, used by AppUtils.getDataDir, must not be called
     * earlier.
     */
    private static PApplication instance;
    private static AppComponent appComponent;

    public static String versionName = "";
    public static String appDirectory = "";
    public static int versionCode;
    public static String deviceId = "";

    public static PApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code called later in onCreate can already reach the instance.
        instance = this;
        appComponent = AppComponentImpl.builder().setAppModule(new ApplicationModule(this)).build();
        // If the package lookup throws, the version fields keep their defaults: empty strings and
        // 0.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
            appDirectory = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Replaces the empty default with the device's ANDROID_ID.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        SpHelper.init(this);
        UserManager.getInstance().loadLoginInfo();

        // 云信：已登录用户自动登录（帐号即用户id，密码为其MD5）
        String userId = UserManager.getInstance().getUserId();
        // For user id "42" the login is account "42" with Md5Utils.md5("42") as token; with no
        // stored login, null is passed and the SDK starts without logging in.
        LoginInfo loginInfo = UserManager.getInstance().isLoggedIn()
                ? new LoginInfo(userId, Md5Utils.md5(userId)) : null;
        NIMClient.init(this, loginInfo, new SDKOptions());
        NimUIKit.init(this);
        // Location picks in chat open LocationSelectActivity through its start method.
        NimUIKit.setLocationProvider(LocationSelectActivity::start);
        SessionHelper.init();

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // Keeps ActivityStack in step with live activities: pushed on create, removed on destroy;
        // the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().remove(activity);
            }
        });
    }
}
