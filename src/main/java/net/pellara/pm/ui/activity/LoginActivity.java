/*
 * Runs the phone-number login screen and hands each request to the injected presenter, which
 * answers through the LoginContract.View callbacks below. The phone and code fields must be
 * non-empty before login, and a code request also needs a phone number that passes the format
 * check. A WeChat token arrives as a StringResult event with code 10007 and is sent to the
 * presenter's WeChat login. showLoginWithAccount sends each result one of three ways: no account
 * opens phone binding (10000), a new user opens profile setup (10001), and anyone else is logged
 * in. onActivityResult finishes the login when either screen returns a LoginInfo.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.contract.LoginContract;
import net.pellara.pm.presenter.LoginPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.StringResult;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.wechat.WeChatHelper;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.VerifyCodeView;

@SuppressWarnings("unused")
public class LoginActivity extends MvpBaseActivity<LoginPresenter> implements View.OnClickListener,
        LoginContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    RoundTextView tvLogin;
    @BindView(R.id.iv_wechat_share)
    ImageView ivWechatShare;
    @BindView(R.id.tv_verify_code)
    VerifyCodeView tvVerifyCode;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.item_login_phone)
    LoginEditView itemLoginPhone;
    @BindView(R.id.item_login_pwd)
    LoginEditView itemLoginPwd;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.ll_weChat)
    LinearLayout llWeChat;
    @BindView(R.id.cb_agree_protocol)
    CheckBox cbAgreeProtocol;

    /**
     * Taken from the "key_common_boolean" extra, which is false when absent; when true, leaving
     * this screen also opens the main screen with false.
     */
    private boolean backClearsSession;

    @Override
    protected void getBundleExtras(Bundle extras) {
        backClearsSession = extras.getBoolean("key_common_boolean");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivWechatShare.setOnClickListener(this);
        tvUserProtocol.setOnClickListener(this);
        // Hiding this row removes the WeChat entry point on devices where the helper reports
        // WeChat unavailable.
        llWeChat.setVisibility(new WeChatHelper(mContext).isWeChatAvailable() ? View.VISIBLE : View.GONE);
        StatusBarUtils.setDarkStatusBarIcons(this, true);
        bindListeners();
    }

    @Override
    protected void createPresenter() {
        // Injection supplies mPresenter, which every presenter call in this class depends on.
        buildActivityComponent().inject(this);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this screen into event delivery, which onEventComing relies on to
        // receive the WeChat token.
        return true;
    }

    private static void onPhoneInputChanged(Editable text) {
    }

    private void onPwdInputChanged(Editable text) {
        clearInputs();
    }

    /**
     * Reached only after onSendRequested has passed both the empty check and the phone-format
     * check.
     */
    private void requestVerifyCode(String phoneNo) {
        mPresenter.sendVisitorCaptcha(phoneNo);
    }

    private void clearInputs() {
    }


    /**
     * 登录参数绑定
     */
    private void bindListeners() {
        clearInputs();

        itemLoginPhone.setOnSearchItemClickListener(text -> onPhoneInputChanged(text));

        itemLoginPwd.setOnSearchItemClickListener(text -> onPwdInputChanged(text));

        // The view calls onSendRequested when a code is asked for; a rejected number shows a toast
        // and calls reset() on the view instead of sending a request.
        tvVerifyCode.setONVerifyCodeListener(new VerifyCodeView.OnVerifyCodeListener() {
            @Override
            public void onSendRequested() {
                final String inputTxt = itemLoginPhone.getInputTxt();
                // For example, "" fails here, while a non-empty but malformed number fails the
                // next check.
                if (StringUtils.isEmptyOrNull(inputTxt)) {
                    showToast("请输入手机号");
                    tvVerifyCode.reset();
                } else if (!StringUtils.isPhoneNumber(inputTxt)) {
                    showToast("请输入正确的手机号");
                    tvVerifyCode.reset();
                } else {
                    requestVerifyCode(inputTxt);
                }
            }

            @Override
            public void onCountdownFinished() {
            }
        });

        // Every change of the agreement box sets the state of both login entry points.
        cbAgreeProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> updateAgreeState(buttonView, isChecked));
    }

    private void updateAgreeState(CompoundButton buttonView, boolean isChecked) {
        tvLogin.setEnabled(isChecked);
        // Checked gives the FF3B62 background and unchecked gives dddddd, alongside the enabled
        // flag.
        tvLogin.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, isChecked ? R.color.color_FF3B62 : R.color.color_dddddd));
        ivWechatShare.setEnabled(isChecked);
    }

    /**
     * The second argument is the text of the code field, which onClick has already required to be
     * non-empty.
     */
    private void loginWithPassword(String phoneNo, String verifyCode) {
        mPresenter.login(phoneNo, verifyCode);
    }

    private void handleLoginToken(String token) {
        mPresenter.loginByWechat(token);
    }

    @Override
    public void showCaptchaSent() {
    }

    @Override
    public void showLoginSuccess(PLoginEntity.LoginInfo loginInfo) {
        // Passing an empty openId marks this as a phone login, which showLoginWithAccount detects
        // with TextUtils.isEmpty.
        showLoginWithAccount(loginInfo, "");
    }

    /**
     * Example: a phone login (openId "") for a user with isNewFlag true marks a new user, saves
     * the info, opens profile setup with false and request 10001, and is then tracked as a
     * sign-in. A null loginInfo opens binding with the openId and is not tracked.
     */
    @Override
    public void showLoginWithAccount(PLoginEntity.LoginInfo loginInfo, String openId) {
        // 跳转绑定手机号页面
        if (loginInfo == null) {
            ActivityLauncher.openBindPhone(mContext, openId, 10000);
        } else {
            // 判断是否是新用户
            if (loginInfo.info != null && loginInfo.info.isNewFlag) {
                UserManager.getInstance().setNewUser(true);
                UserManager.getInstance().saveLoginInfo(loginInfo);
                // 跳转完善个人信息
                ActivityLauncher.openUserInfoPreSetting(mContext, loginInfo.info, !TextUtils.isEmpty(openId), 10001);
            } else {
                // 登录
                onLoginSuccess(loginInfo);
                EventTracker.onEvent(mContext, TextUtils.isEmpty(openId) ? EventTracker.phoneLoginSuccessEvent : EventTracker.wechatLoginSuccessEvent);
            }
        }
        // Tracking runs for new users as well, before their profile setup has finished.
        if (loginInfo != null && loginInfo.info != null) {
            EventTracker.onSignIn(loginInfo.info.id, !TextUtils.isEmpty(openId));
        }
    }

    /**
     * 登录成功需要做的操作
     */
    private void onLoginSuccess(PLoginEntity.LoginInfo loginInfo) {
        // 设置用户信息
        UserManager.getInstance().setNewUser(false);
        // Saving comes first, so the user data is stored before the IM login and the main screen
        // open.
        UserManager.getInstance().saveLoginInfo(loginInfo);
        // 登录IM
        if (loginInfo.info != null) {
            ImLoginManager.getInstance().doLogin(loginInfo.info.id);
        }
        // 显示主页面
        ActivityLauncher.openMain(mContext, true);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("登录中...", false, false);
    }

    @Override
    public void showError() {
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as leaving the bind or profile screen, leaves this screen open
        // with nobody logged in.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 绑定手机号
        if (requestCode == 10000) {
            if (data == null) return;
            // Both request codes need a LoginInfo in the "key_common_entity" extra; without one,
            // nothing happens.
            PLoginEntity.LoginInfo loginInfo = (PLoginEntity.LoginInfo) data.getSerializableExtra("key_common_entity");
            if (loginInfo == null) return;
            onLoginSuccess(loginInfo);
            // 完善个人信息
        } else if (requestCode == 10001) {
            if (data == null) return;
            PLoginEntity.LoginInfo loginInfo = (PLoginEntity.LoginInfo) data.getSerializableExtra("key_common_entity");
            if (loginInfo == null) return;
            onLoginSuccess(loginInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // This runs before super.onBackPressed so the main screen is opened before this one
        // closes.
        if (backClearsSession) {
            ActivityLauncher.openMain(mContext, false);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            // The back icon uses onBackPressed so that the backClearsSession rule applies to it
            // too.
            onBackPressed();
        } else if (v == tvLogin) {
            final String phoneNo = itemLoginPhone.getInputTxt();
            // Only emptiness is checked here; the phone format is checked only when a code is
            // requested.
            if (TextUtils.isEmpty(phoneNo)) {
                showToast("请输入手机号");
                return;
            }
            final String verifyCode = itemLoginPwd.getInputTxt();
            if (TextUtils.isEmpty(verifyCode)) {
                showToast("请输入验证码");
                return;
            }
            loginWithPassword(phoneNo, verifyCode);
        } else if (v == ivWechatShare) {
            // The listener below only shows toasts; the login itself is driven by the 10007 token
            // event.
            UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else if (v == tvUserProtocol) {
            ActivityLauncher.openWebView(mContext, 10004);
        }
    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> stringStringMap) {
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onEventComing(Result result) {
        // Any other event, or a 10007 event with empty data, is ignored.
        if (result instanceof StringResult) {
            StringResult stringEvent = (StringResult) result;
            if (stringEvent.getCode() == 10007) {
                if (!TextUtils.isEmpty(stringEvent.getData())) {
                    handleLoginToken(stringEvent.getData());
                }
            }
        }
    }
}
