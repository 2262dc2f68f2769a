package net.pellara.pm.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.f.c;
import com.tencent.mm.opensdk.f.d;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.LogUtils;

/**
 * wx实体
 */
public class WXPayEntryActivity extends BaseActivity implements c {

    private com.tencent.mm.opensdk.f.b wxApi;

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
        wxApi = d.a(this, "YOUR_WECHAT_APP_ID");
        wxApi.a(getIntent(), this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.a(intent, this);
    }

    @Override
    public void a(com.tencent.mm.opensdk.b.a baseReq) {

    }

    @Override
    public void a(com.tencent.mm.opensdk.b.b baseResp) {
        LogUtils.logDebug("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.a);
        // response type 5: WeChat pay result
        if (baseResp.a() == 5) {
            Result<String> result = (baseResp.a == 0 ? new Result<>(Result.WX_PAY_SUCCESS)
                    : (-2 == baseResp.a ? new Result<>(Result.WX_PAY_CANCEL)
                            : new Result<>(Result.WX_PAY_FAIL)));
            EventBusHelper.post(result);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onEventComing(Result result) {

    }
}
