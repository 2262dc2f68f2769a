/*
 * Binds a BeautyDialog's view fields to child views found by resource id in a source view
 * hierarchy, and later clears them. The constructor looks up each view and assigns it to the
 * matching dialog field. unbind nulls those same fields and drops the dialog reference, so it can
 * succeed only once per binding object.
 */
package net.pellara.pm.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.seekbar.DiscreteSeekBar;

public class BeautyDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null marks the bindings as already
   * cleared.
   */
  private BeautyDialog target;

  /**
   * Source must contain every listed id. Each quoted field name is used in the error raised when a
   * view is missing or has another type.
   */
  public BeautyDialog_ViewBinding(BeautyDialog target, View source) {
    this.target = target;

    // Bound as a plain View, so there is no type check for this one.
    target.rlDialogParent = Utils.findRequiredView(source, R.id.rl_dialog_parent, "field 'rlDialogParent'");
    target.tvChangeCamera = Utils.findRequiredViewAsType(source, R.id.tv_change_camera, "field 'tvChangeCamera'", TextView.class);
    target.sbBeauty = Utils.findRequiredViewAsType(source, R.id.sb_beauty, "field 'sbBeauty'", DiscreteSeekBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ivBeautyPreview = Utils.findRequiredViewAsType(source, R.id.iv_beauty_preview, "field 'ivBeautyPreview'", ImageView.class);
    target.tabBeauty = Utils.findRequiredViewAsType(source, R.id.tab_beauty, "field 'tabBeauty'", CommonTabLayout.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.rvBeauty = Utils.findRequiredViewAsType(source, R.id.rv_beauty, "field 'rvBeauty'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rvBeautyChild = Utils.findRequiredViewAsType(source, R.id.rv_beauty_child, "field 'rvBeautyChild'", RecyclerView.class);
    target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    target.llBeautyChild = Utils.findRequiredViewAsType(source, R.id.ll_beauty_child, "field 'llBeautyChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeautyDialog target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the dialog from holding the old view hierarchy after unbind.
    target.rlDialogParent = null;
    target.tvChangeCamera = null;
    target.sbBeauty = null;
    target.tvProgress = null;
    target.ivBeautyPreview = null;
    target.tabBeauty = null;
    target.tvReset = null;
    target.rvBeauty = null;
    target.tvBack = null;
    target.rvBeautyChild = null;
    target.llBeauty = null;
    target.llBeautyChild = null;
  }
}
