/*
 * Binds a phone number to a login that started with a code received in the launch extras. The
 * verify-code view validates the phone number before asking the presenter to send an SMS code. The
 * bind button sends the phone, the entered code and the received code to the presenter. On a
 * successful login, the user is flagged as new, the login info is saved, and a pre-setting screen
 * opens with request code 10001. When that screen returns OK with login info, the info becomes
 * this screen's result and the screen finishes.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.contract.LoginContract;
import net.pellara.pm.presenter.LoginPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.VerifyCodeView;

public class BindPhoneActivity extends MvpBaseActivity<LoginPresenter> implements View.OnClickListener, LoginContract.View {
    @BindView(R.id.tv_bind)
    RoundTextView tvBind;
    @BindView(R.id.tv_verify_code)
    VerifyCodeView tvVerifyCode;
    @BindView(R.id.item_login_phone)
    LoginEditView itemLoginPhone;
    @BindView(R.id.item_login_pwd)
    LoginEditView itemLoginPwd;

    /**
     * Code from the launching screen, forwarded unchanged to loginWithWxCode. It is null if the
     * extra was absent.
     */
    private String wxCode;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        wxCode = extras.getString("key_common_string");
        // Logs only whether the code is present, never its value.
        LogUtils.logDebug(TAG_LOG, "wxCode received: " + !TextUtils.isEmpty(wxCode));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        tvBind.setOnClickListener(this);
        tvVerifyCode.setONVerifyCodeListener(new VerifyCodeView.OnVerifyCodeListener() {
            @Override
            public void onCountdownFinished() {

            }

            @Override
            public void onSendRequested() {
                String phoneNo = itemLoginPhone.getInputTxt();
                // An empty or malformed number shows a toast and resets the code view, and no
                // request is sent.
                if (StringUtils.isEmptyOrNull(phoneNo)) {
                    showToast("请输入手机号");
                    tvVerifyCode.reset();
                    return;
                }

                if (!StringUtils.isPhoneNumber(phoneNo)) {
                    showToast("请输入正确的手机号");
                    tvVerifyCode.reset();
                    return;
                }

                sendVerifyCode(phoneNo);
            }
        });

        StatusBarUtils.setTransparentStatusBar(this);

        bindInputListeners();
    }

    private void sendVerifyCode(String phoneNo) {
        presenter.sendVisitorCaptcha(phoneNo);
    }

    /**
     * Phone edits trigger nothing. Only the code field is wired to updateBindButton.
     */
    private static void onPhoneChanged(Editable editable) {
        // EMPTY
    }

    private void onInputChanged(Editable s) {
        updateBindButton();
    }

    private void bindInputListeners() {
        updateBindButton();

        itemLoginPhone.setOnSearchItemClickListener(BindPhoneActivity::onPhoneChanged);
        itemLoginPwd.setOnSearchItemClickListener(this::onInputChanged);
    }

    private void updateBindButton() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10001:
                // Only request 10001 is handled. Its result must carry the login info under
                // key_common_entity, which is passed back unchanged to this screen's caller.
                if (data == null) {
                    break;
                }

                PLoginEntity.LoginInfo loginInfo = ((PLoginEntity.LoginInfo) data.getSerializableExtra("key_common_entity"));
                setResultAndFinish(loginInfo);

                break;
        }


    }

    @Override
    public void onClick(View view) {
        // Only the bind button is handled. The phone and then the code are checked for emptiness,
        // each with its own toast, before the presenter is called.
        if (view == tvBind) {
            String phone = itemLoginPhone.getInputTxt();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            String pwd = itemLoginPwd.getInputTxt();
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入验证码");
                return;
            }

            bindPhone(phone, pwd);
            return;
        }
    }

    private void bindPhone(String phone, String pwd) {
        // The code field's text goes out as the second argument, next to the phone and wxCode.
        presenter.loginWithWxCode(phone, pwd, wxCode);
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showCaptchaSent() {

    }

    @Override
    public void showLoginSuccess(PLoginEntity.LoginInfo loginEntity) {
        // EMPTY
    }

    @Override
    public void showLoginWithAccount(PLoginEntity.LoginInfo loginEntity, String account) {
        // Without login info, nothing is saved and no screen opens.
        if (loginEntity == null) {
            return;
        }

        // The user is flagged as new and the login is saved before the pre-setting screen opens.
        // Its answer for request 10001 comes back through onActivityResult.
        UserManager.getInstance().setNewUser(true);
        UserManager.getInstance().saveLoginInfo(loginEntity);
        ActivityLauncher.openUserInfoPreSetting(mContext, loginEntity.info, true,
                10001);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("绑定中...", false, false);
    }

    /**
     * Returns the login info under the same key it was received with, then closes.
     */
    public void setResultAndFinish(PLoginEntity.LoginInfo loginInfo) {
        Intent resultData = new Intent();
        resultData.putExtra("key_common_entity", loginInfo);
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    public void showError() {
        // Only the dialog is dismissed, so the entered phone and code stay for another try.
        hideLoadingDialog();
    }
}
