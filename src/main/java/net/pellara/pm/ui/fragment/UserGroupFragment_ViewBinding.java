/*
 * Binds a UserGroupFragment's refresh layout and group list to views found under a root view with
 * Butter Knife, and unbind later clears them. unbind may run only once per binding.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class UserGroupFragment_ViewBinding implements Unbinder {
  private UserGroupFragment target;

  public UserGroupFragment_ViewBinding(UserGroupFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, and the quoted field
    // name appears in that message. The fields must be visible to this class for direct
    // assignment.
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserGroupFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
