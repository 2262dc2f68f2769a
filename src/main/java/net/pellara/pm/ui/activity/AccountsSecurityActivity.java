/*
 * Account and security screen that shows the user's id, a masked phone number and whether WeChat
 * is bound. All three are read from UserManager once, when the views are set up. The title bar
 * listener closes the screen on action 2. The activity uses no presenter, event bus or loading
 * view.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 账户与安全
 */
public class AccountsSecurityActivity extends MvpBaseActivity {
  @BindView (R.id.iv_user_id)
  TextView tvUserId;
  @BindView (R.id.tv_user_phone)
  TextView tvUserPhone;
  @BindView (R.id.rv_wechat_id)
  TextView rvWechatId;
  @BindView (R.id.title_bar)
  CommonTitleBar titleBar;

  @Override
  protected void createPresenter() {

  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_accounts_security;
  }

  @Override
  protected void initViewsAndEvents() {
    titleBar.setListener(this::onTitleBarAction);
    fillUserInfo();
  }

  @Override
  protected void onEventComing(Result eventCenter) {
  }

  /**
   * Only action 2 is handled; every other title bar action is ignored.
   */
  private void onTitleBarAction(View v, int action, String extra) {
    if (action == 2) {
      finish();
    }
  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  private void fillUserInfo() {
    String userId = UserManager.getInstance().getUserId();
    String phone = UserManager.getInstance().getMobile();
    // getUserInfo() is dereferenced directly, so user info must be loaded before this screen
    // opens.
    boolean weChat = UserManager.getInstance().getUserInfo().wxFlag;
    // The id and phone are set together only when both are non-empty; otherwise both keep their
    // layout text.
    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(phone)) {
      // Keeps the first three characters and everything from index 7 on, so 12345678901 becomes
      // 123****8901; a number shorter than 7 characters throws.
      String mobilePhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
      tvUserId.setText(userId);
      tvUserPhone.setText(mobilePhone);
    }
    // The WeChat label is set whether or not the id and phone were shown.
    rvWechatId.setText(weChat ? "已绑定" : "未绑定");
  }
}
