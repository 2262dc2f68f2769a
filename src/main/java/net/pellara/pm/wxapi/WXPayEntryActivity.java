/*
 * Handles payment callbacks. initViewsAndEvents creates the API object and passes the launch
 * intent to handleIntent, which calls back onReq or onResp on this activity. onNewIntent does the
 * same for later intents, so it relies on wxApi having been created first. onResp turns a pay
 * result into a Result posted on the event bus, then closes with no exit animation; responses of
 * other types leave the activity open.
 */
package net.pellara.pm.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.LogUtils;

/**
 * wx实体
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_common_empty;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this newest intent rather than the launch one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq baseReq) {

    }

    @Override
    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp baseResp) {
        LogUtils.logDebug("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);
        // response type 5: WeChat pay result
        if (baseResp.getType() == 5) {
            // errCode 0 maps to TYPE_FIRST, -2 to TYPE_THIRD and any other code to TYPE_SECOND;
            // for example, errCode -1 posts TYPE_SECOND.
            Result<String> result = (baseResp.errCode == 0 ? new Result<>(Result.TYPE_FIRST)
                    : (-2 == baseResp.errCode ? new Result<>(Result.TYPE_THIRD)
                            : new Result<>(Result.TYPE_SECOND)));
            EventBusHelper.post(result);
            finish();
            // Passing 0 for both animations straight after finish() suppresses the closing
            // transition.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onEventComing(Result result) {

    }
}
