/*
 * Wires three views from an inflated layout into a GroupPostListFragment's fields, and later
 * clears them. The constructor must run before unbind, which may be called only once.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class GroupPostListFragment_ViewBinding implements Unbinder {
  private GroupPostListFragment target;

  public GroupPostListFragment_ViewBinding(GroupPostListFragment target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field name, if the id is missing from source or the
    // view is not the requested type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupPostListFragment target = this.target;
    // Clearing this.target below makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mEmptyView = null;
  }
}
