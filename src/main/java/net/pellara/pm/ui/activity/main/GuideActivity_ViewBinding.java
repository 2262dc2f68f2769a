/*
 * Finds the guide banner in the inflated layout, assigns it to the activity, and clears it again
 * on unbind.
 */
package net.pellara.pm.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.banner.GuideImageBanner;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // If R.id.banner_guide is missing or is not a GuideImageBanner, this throws, and the message
    // names the field.
    target.bannerGuide = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'bannerGuide'", GuideImageBanner.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuide = null;
  }
}
