/*
 * ButterKnife binding for AccountsSecurityActivity. The constructor finds the title bar and three
 * text views by id in the source view and assigns them to the activity's fields. unbind nulls
 * those fields and the stored target.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class AccountsSecurityActivity_ViewBinding implements Unbinder {
  private AccountsSecurityActivity target;

  public AccountsSecurityActivity_ViewBinding(AccountsSecurityActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // Fails if the id is absent from the layout or its view is not a TextView, naming the field in
    // the error.
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.iv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.rvWechatId = Utils.findRequiredViewAsType(source, R.id.rv_wechat_id, "field 'rvWechatId'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountsSecurityActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUserId = null;
    target.tvUserPhone = null;
    target.rvWechatId = null;
  }
}
