/*
 * Binds GroupQrDialog's six views. The constructor finds each one by resource id under source and
 * writes it to the matching dialog field, and unbind nulls those fields so the dialog no longer
 * references the layout.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.pellara.pm.R;

public class GroupQrDialog_ViewBinding implements Unbinder {
  private GroupQrDialog target;

  public GroupQrDialog_ViewBinding(GroupQrDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so the
    // RoundedImageView and RoundFrameLayout types must match the layout's elements.
    target.ivQrCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_img, "field 'ivQrCodeImg'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSaveQrCode = Utils.findRequiredViewAsType(source, R.id.tv_save_qrCode, "field 'tvSaveQrCode'", TextView.class);
    target.ivGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'ivGroupIcon'", RoundedImageView.class);
    target.flGroupIconParent = Utils.findRequiredViewAsType(source, R.id.fl_group_icon_parent, "field 'flGroupIconParent'", RoundFrameLayout.class);
    target.flSaveView = Utils.findRequiredViewAsType(source, R.id.fl_save_view, "field 'flSaveView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than touch the dialog again.
    GroupQrDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCodeImg = null;
    target.ivClose = null;
    target.tvSaveQrCode = null;
    target.ivGroupIcon = null;
    target.flGroupIconParent = null;
    target.flSaveView = null;
  }
}
