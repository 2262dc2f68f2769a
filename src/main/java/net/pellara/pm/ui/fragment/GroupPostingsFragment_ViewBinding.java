/*
 * Binds three views from an inflated GroupPostingsFragment layout into that fragment's fields when
 * constructed, and nulls them again on unbind. The constructor needs the layout's root view, and
 * unbind works once: it clears the stored target, so a second call throws.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class GroupPostingsFragment_ViewBinding implements Unbinder {
  private GroupPostingsFragment target;

  public GroupPostingsFragment_ViewBinding(GroupPostingsFragment target, View source) {
    this.target = target;

    // Each lookup checks the found view against the field's type; the quoted field name is used in
    // the error raised when the id is absent or the type differs.
    target.rvSchoolPage = Utils.findRequiredViewAsType(source, R.id.rv_school_page, "field 'rvSchoolPage'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rllSelectUser = Utils.findRequiredViewAsType(source, R.id.rll_select_user, "field 'rllSelectUser'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupPostingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchoolPage = null;
    target.srlRefresh = null;
    target.rllSelectUser = null;
  }
}
