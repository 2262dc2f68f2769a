package net.pellara.pm.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import net.pellara.pm.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat answers a payment: its SDK hands the answer to WXPayEntryActivity, which closes and tells the web page that
 * asked for the payment (WebViewActivity), which tells the person it was cancelled or failed.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void thePaymentsAnswerReachesTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // CookieSyncManager.getInstance throws until createInstance has run, so this comes before
        // any activity is built.
        CookieSyncManager.createInstance(app);
        // The page that asked must already be running so the answer has somewhere to go.
        Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("key_common_type", 40000)).setup();

        // WeChat's error codes: -2 is the user cancelling and -1 a general failure.
        assertEquals("支付取消", answer(app, -2));
        assertEquals("支付失败,请重新支付", answer(app, -1));
    }

    /** WeChat's answer sent as WeChat sends it, through the SDK's channel; returns the toast it leads to. */
    private static String answer(Application app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // Robolectric only records the started intent, so the test takes it and builds the entry
        // activity itself.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // The entry activity closes itself once it has passed the answer on.
        assertTrue(entry.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
