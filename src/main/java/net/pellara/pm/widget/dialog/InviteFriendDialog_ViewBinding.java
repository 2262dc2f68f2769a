/*
 * Binds InviteFriendDialog's nine views by resource id from the inflated root, covering both the
 * entry form and the code display, so the dialog can switch between them without further lookups.
 * unbind nulls every one of them.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.pellara.pm.R;

public class InviteFriendDialog_ViewBinding implements Unbinder {
  private InviteFriendDialog target;

  public InviteFriendDialog_ViewBinding(InviteFriendDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs from the one named. The
    // layout must therefore hold all nine ids with these types, including the RoundedImageView,
    // RoundFrameLayout and RoundRelativeLayout ones.
    target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", RoundedImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.flInviteCode = Utils.findRequiredViewAsType(source, R.id.fl_invite_code, "field 'flInviteCode'", RoundFrameLayout.class);
    target.tvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'tvCodeTips'", TextView.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rlInviteCode = Utils.findRequiredViewAsType(source, R.id.rl_invite_code, "field 'rlInviteCode'", RoundRelativeLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException instead of nulling
    // the fields again.
    InviteFriendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgImg = null;
    target.ivClose = null;
    target.etInviteCode = null;
    target.flInviteCode = null;
    target.tvCodeTips = null;
    target.llInviteCode = null;
    target.tvConfirm = null;
    target.rlInviteCode = null;
    target.tvInviteCode = null;
  }
}
