/*
 * Connects ten view fields of a StickerDialog to views in a given layout using Butter Knife's
 * Utils helper, and clears them again on unbind. The constructor looks up each view by id and
 * casts it to the field's type. unbind sets the same ten fields back to null and drops the
 * reference to the dialog, so a second call fails.
 */
package net.pellara.pm.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.tablayout.SlidingTabLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.banner.StickerChooser;

public class StickerDialog_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which serves as the marker that the bindings are already gone.
   */
  private StickerDialog target;

  public StickerDialog_ViewBinding(StickerDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found in source or
    // the view is of a different type; the quoted field name is used in that message.
    target.ivStickerClear = Utils.findRequiredViewAsType(source, R.id.iv_sticker_clear, "field 'ivStickerClear'", ImageView.class);
    target.tabSticker = Utils.findRequiredViewAsType(source, R.id.tab_sticker, "field 'tabSticker'", SlidingTabLayout.class);
    target.chooserSticker = Utils.findRequiredViewAsType(source, R.id.chooser_sticker, "field 'chooserSticker'", StickerChooser.class);
    target.tvChangeCamera = Utils.findRequiredViewAsType(source, R.id.tv_change_camera, "field 'tvChangeCamera'", TextView.class);
    target.rlDialogParent = Utils.findRequiredViewAsType(source, R.id.rl_dialog_parent, "field 'rlDialogParent'", RelativeLayout.class);
    target.cbCartoonFilter = Utils.findRequiredViewAsType(source, R.id.cb_cartoon_filter, "field 'cbCartoonFilter'", CheckBox.class);
    target.flFilterParent = Utils.findRequiredViewAsType(source, R.id.fl_filter_parent, "field 'flFilterParent'", RoundFrameLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlTipsParent = Utils.findRequiredViewAsType(source, R.id.rl_tips_parent, "field 'rlTipsParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StickerDialog target = this.target;
    // Checking before clearing makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the dialog reference is released even though the fields are then reset
    // through the local copy.
    this.target = null;

    target.ivStickerClear = null;
    target.tabSticker = null;
    target.chooserSticker = null;
    target.tvChangeCamera = null;
    target.rlDialogParent = null;
    target.cbCartoonFilter = null;
    target.flFilterParent = null;
    target.pbLoading = null;
    target.tvTips = null;
    target.rlTipsParent = null;
  }
}
