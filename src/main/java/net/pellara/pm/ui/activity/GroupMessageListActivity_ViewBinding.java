/*
 * Fills four view fields of GroupMessageListActivity, including a SmartRefreshLayout and a
 * RecyclerView, by required id lookups on the given root. unbind nulls the same four fields. A
 * binding can be unbound once; after that its target reference is gone and any further call
 * throws.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class GroupMessageListActivity_ViewBinding implements Unbinder {
  private GroupMessageListActivity target;

  public GroupMessageListActivity_ViewBinding(GroupMessageListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rvGroupMessage = Utils.findRequiredViewAsType(source, R.id.rv_group_message, "field 'rvGroupMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local before nulling the field lets the clearing below go on while
    // the binding itself no longer holds the activity.
    GroupMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.srlRefresh = null;
    target.ivDelete = null;
    target.rvGroupMessage = null;
  }
}
