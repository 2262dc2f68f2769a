/*
 * Binds the views of a screen showing one member, with back, avatar, name, time, text, refuse and
 * agree views, from a root view into activity fields by resource id. Unbind sets all of them back
 * to null, once per binding.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;

public class GroupHandlerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind throws IllegalStateException because
   * this is then null.
   */
  private GroupHandlerActivity target;

  public GroupHandlerActivity_ViewBinding(GroupHandlerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMemberImg = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'ivMemberImg'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Refuse and agree are bound as RoundTextView, so the layout must declare those ids with that
    // class or the lookup throws.
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", RoundTextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", RoundTextView.class);
    target.rlMemberParent = Utils.findRequiredViewAsType(source, R.id.rl_member_parent, "field 'rlMemberParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes any later unbind call fail at once, even though
    // the view fields are already null.
    GroupHandlerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMemberImg = null;
    target.tvMemberName = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.tvRefuse = null;
    target.tvAgree = null;
    target.rlMemberParent = null;
  }
}
