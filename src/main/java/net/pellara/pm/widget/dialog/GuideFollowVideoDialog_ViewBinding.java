/*
 * Binds GuideFollowVideoDialog's single ImageView, found under the iv_guide id, into its ivClose
 * field and nulls it on unbind. A second unbind throws because target is cleared first.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class GuideFollowVideoDialog_ViewBinding implements Unbinder {
  private GuideFollowVideoDialog target;

  public GuideFollowVideoDialog_ViewBinding(GuideFollowVideoDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFollowVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
  }
}
