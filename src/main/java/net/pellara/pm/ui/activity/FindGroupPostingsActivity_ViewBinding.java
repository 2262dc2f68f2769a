/*
 * Connects the activity's view fields to the views in its layout, then releases them. The
 * constructor looks up each view by id in the given source view and assigns it to the matching
 * field on the activity. unbind() nulls those same fields and can run only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.SearchItemView;

public class FindGroupPostingsActivity_ViewBinding implements Unbinder {
  private FindGroupPostingsActivity target;

  public FindGroupPostingsActivity_ViewBinding(FindGroupPostingsActivity target, View source) {
    // Kept so unbind() knows which activity to clear; null marks bindings that are already
    // released.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinishSearch = Utils.findRequiredViewAsType(source, R.id.tv_finish_search, "field 'tvFinishSearch'", TextView.class);
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", SearchItemView.class);
    target.llAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindGroupPostingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first makes a second unbind() hit the exception above instead of
    // clearing again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFinishSearch = null;
    target.itemSearch = null;
    target.llAddItem = null;
  }
}
