/*
 * Binds GroupSettingDialog's four text views by resource id from the inflated root and clears them
 * again in unbind. Each lookup throws when the id is absent or the view is not a TextView.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class GroupSettingDialog_ViewBinding implements Unbinder {
  private GroupSettingDialog target;

  public GroupSettingDialog_ViewBinding(GroupSettingDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close_send_business_card, "field 'tvClose'", TextView.class);
    target.tvCancelSend = Utils.findRequiredViewAsType(source, R.id.tv_cancel_send, "field 'tvCancelSend'", TextView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields, so only the first unbind succeeds and later calls throw
    // IllegalStateException.
    GroupSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvCancelSend = null;
    target.tvUserNickname = null;
    target.tvUserId = null;
  }
}
