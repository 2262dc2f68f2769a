/*
 * Handles a callback intent by taking the code query parameter from the response URL in its
 * extras. It posts that code on the event bus as a StringResult tagged 10007, then closes without
 * showing any content.
 */
package net.pellara.pm.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.pellara.pm.event.StringResult;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.LogUtils;

/**
 * wx entry
 */
public class WXEntryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.logError("ttsy", "onCreate:" + this);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String codeUrl = null, code = null;
                // Any exception while reading or parsing leaves code null, yet the result is still
                // posted, so subscribers must handle a null code.
                try {
                    codeUrl = bundle.getString("_wxapi_sendauth_resp_url");
                    code = Uri.parse(codeUrl).getQueryParameter("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.logError("ttsy", "codeUrl received:" + (codeUrl != null));
                LogUtils.logError("ttsy", "code received:" + (code != null));
                EventBusHelper.post(new StringResult(10007, code));
            }
        }
        // super.onCreate runs only after the event is posted, and finish() follows at once so no
        // content view is ever set.
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.logError("ttsy", "onNewIntent:" + this);
        super.onNewIntent(intent);
    }

}
