/*
 * Shows a screen that confirms or ends a web login from the phone, in one of two modes read from
 * the extras. Confirm mode, which is the default, shows a sync toggle plus login and cancel
 * buttons, and login sends the scanned code to the presenter. Logged-in mode shows only logout,
 * which asks the NIM AuthService to kick the OnlineClient passed in. Both mode flags and inputs
 * must arrive through getBundleExtras before initViewsAndEvents picks which views to show. Each
 * presenter callback closes the screen.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.OnlineClient;

import net.pellara.pm.R;
import net.pellara.pm.contract.RefreshContract;
import net.pellara.pm.presenter.QrcodeLoginPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.StatusBarUtils;

public class LoginConfirmActivity extends MvpBaseActivity<QrcodeLoginPresenter> implements RefreshContract.View {
    @BindView(R.id.fl_sync)
    View flSync;
    @BindView(R.id.iv_sync)
    View ivSync;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login)
    View tvLogin;
    @BindView(R.id.tv_cancel)
    View tvCancel;
    @BindView(R.id.tv_logout)
    View tvLogout;
    @BindView(R.id.iv_back)
    View ivBack;
    private OnlineClient onlineClient;
    /**
     * Starts true and flips on each tap of the sync row; in this class it changes only ivSync's
     * visibility.
     */
    private boolean syncEnabled = true;
    private String qrCode;
    private boolean isConfirmMode;

    @Override
    protected void getBundleExtras(Bundle extras) {
        isConfirmMode = extras.getBoolean("key_common_boolean", true);
        // The empty default makes onLoginClick show a failure toast and close instead of calling
        // the presenter.
        qrCode = extras.getString("key_common_string", "");
        // This can be null when the extra is missing, in which case onKickClick fails at once.
        onlineClient = (OnlineClient) extras.getSerializable("key_common_entity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_confirm;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.fitStatusBarMargin(mContext, ivBack);
        ivBack.setOnClickListener(view -> onBackClick(view));
        tvCancel.setOnClickListener(view -> onCancelClick(view));
        flSync.setOnClickListener(view -> onSyncClick(view));
        if (isConfirmMode) { //1、登录确认
            tvTitle.setText("Web碰面登录确认");
            flSync.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.GONE);
        } else { //2、已登录确认
            tvTitle.setText("Web碰面已登录");
            flSync.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvLogout.setVisibility(View.VISIBLE);
        }
        // Both listeners are set in either mode; the button hidden by the chosen mode stays
        // hidden.
        tvLogin.setOnClickListener(view -> onLoginClick(view));
        tvLogout.setOnClickListener(view -> onKickClick(view));
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSyncClick(View view) {
        syncEnabled = !syncEnabled;
        ivSync.setVisibility(syncEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    private void onLoginClick(View view) {
        if (TextUtils.isEmpty(qrCode)) {
            showToast("登录失败");
            finish();
        } else {
            mPresenter.loginByQrcode(qrCode);
        }
    }

    private void onKickClick(View view) {
        // With no client to kick, the screen shows a toast and closes at once; the SDK is not
        // called.
        if (onlineClient == null) {
            showToast("退出失败");
            finish();
        } else {
            NIMClient.getService(AuthService.class).kickOtherClient(onlineClient).setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The SDK callback is untyped here, so the result is cast to Void before the
                    // screen closes.
                    onKickSuccess((Void) o);
                }

                @Override
                public void onFailed(int i) {
                    // On failure or exception the screen stays open, so the user can tap logout
                    // again.
                    showToast("退出失败");
                }

                @Override
                public void onException(Throwable throwable) {
                    showToast("退出失败");
                }

                public void onKickSuccess(Void aVoid) {
                    finish();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // showLoading and showError both hide the dialog and close the screen, while hideLoading
        // shows a dialog with an empty message.
        hideLoadingDialog();
        finish();
    }

    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        finish();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog("", false, false);
    }
}
