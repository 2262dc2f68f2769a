/*
 * Opens the web screen from the login screen and from the settings list, checks the URL each
 * loads, then calls the JavaScript interface registered as "pm" directly. page builds
 * WebViewActivity from a queued intent and returns its WebView, whose shadow keeps the last loaded
 * URL and the registered interfaces. call invokes a bridge method by reflection. Logging out
 * through the bridge must raise a confirm dialog whose button logs the user out and finishes the
 * web screen.
 */
package net.pellara.pm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import java.lang.reflect.Method;

import net.pellara.pm.AppDriver;
import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.config.NetworkConstantsController;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.utils.ActivityLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The web pages: the user agreement from the login screen and PM公约 from Setting, with the page's "pm" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void agreementAndHelpOpenWithTheirUrlsAndTheirBridgeReachesTheApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_protocol).performClick();
        WebView agreement = page(shadowOf(login).getNextStartedActivity());
        // Compared with the configured getter rather than a literal, so the check follows
        // whichever server configuration is active.
        assertEquals(NetworkConstantsController.getInstance().getPrivacyTermsUrl(), shadowOf(agreement).getLastLoadedUrl());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.logIn("13800000003")).setup().get();
        ActivityLauncher.openSetting(main);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView items = setting.findViewById(R.id.rv_setting_list);
        // The row at position 4 is scrolled into view and laid out first;
        // findViewHolderForAdapterPosition returns null for a row without a bound holder.
        items.scrollToPosition(4);   // PM公约
        AppDriver.run(setting);
        items.findViewHolderForAdapterPosition(4).itemView.performClick();
        WebView help = page(shadowOf(setting).getNextStartedActivity());
        assertEquals(NetworkConstantsController.getInstance().getHelpFeedbackUrl(), shadowOf(help).getLastLoadedUrl());

        Object pm = shadowOf(help).getJavascriptInterface("pm");
        assertEquals(UserManager.getInstance().getToken(), call(pm, "getToken"));
        assertEquals("V " + PApplication.appDirectory, call(pm, "getVersion"));
        call(pm, "logOut");
        // The WebView's context is its WebViewActivity, which is run before the dialog is looked
        // up.
        AppDriver.run((Activity) help.getContext());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();   // 确定退出
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(((Activity) help.getContext()).isFinishing());
    }

    private static WebView page(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.wv_web);
    }

    /** Calls the bridge as the page's script does. */
    private static Object call(Object bridge, String method) throws Exception {
        // getMethod finds only public methods, inherited ones included, and invoke passes no
        // arguments, so each bridge method named here must be public and take none.
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(bridge);
    }
}
