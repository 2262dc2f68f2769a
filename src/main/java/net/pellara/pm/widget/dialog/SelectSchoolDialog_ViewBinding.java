/*
 * Binds SelectSchoolDialog's tvClose to the tv_close TextView of the inflated root, throwing if it
 * is missing or of another type, and unbind nulls it. Unbinding twice throws.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class SelectSchoolDialog_ViewBinding implements Unbinder {
  private SelectSchoolDialog target;

  public SelectSchoolDialog_ViewBinding(SelectSchoolDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSchoolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
  }
}
