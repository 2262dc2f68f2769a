/*
 * Connects SettingDialog's six view fields to views looked up by id in an inflated layout, and
 * clears them again on unbind. The constructor requires each id to be present with the expected
 * type. unbind can succeed only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package net.pellara.pm.widget.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;

public class SettingDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the binding as released.
   */
  private SettingDialog target;

  public SettingDialog_ViewBinding(SettingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, and uses the
    // quoted field name in the error message.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.rlSettingParent = Utils.findRequiredViewAsType(source, R.id.rl_setting_parent, "field 'rlSettingParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingDialog target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvEditInfo = null;
    target.rvFunction = null;
    target.flParent = null;
    target.rlSettingParent = null;
  }
}
