/*
 * Assigns the GL surface, back image and two text-view fields of an ImageEditActivity from views
 * found by id under a root view, and nulls them on unbind.
 */
package net.pellara.pm.ui.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class ImageEditActivity_ViewBinding implements Unbinder {
  private ImageEditActivity target;

  public ImageEditActivity_ViewBinding(ImageEditActivity target, View source) {
    this.target = target;

    // The lookup throws if sv_video_edit is missing from the layout or is not a GLSurfaceView.
    target.svVideoEdit = Utils.findRequiredViewAsType(source, R.id.sv_video_edit, "field 'svVideoEdit'", GLSurfaceView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any repeat unbind fail the null check above.
    this.target = null;

    target.svVideoEdit = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.tvNext = null;
  }
}
