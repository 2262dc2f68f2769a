/*
 * Attaches five views of GroupMemberActivity, found by id under the given root and cast to their
 * declared classes, to the activity's fields. unbind clears all five again. The target reference
 * is dropped on the first unbind, so that method works exactly once per binding.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

import net.pellara.pm.R;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  private GroupMemberActivity target;

  public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The field name does not follow the id here: itemSearch receives the view with id
    // rll_select_user, typed as a RoundLinearLayout.
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.rll_select_user, "field 'itemSearch'", RoundLinearLayout.class);
    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAdminIsNull = Utils.findRequiredViewAsType(source, R.id.tv_admin_is_null, "field 'tvAdminIsNull'",TextView.class);
  }

  @Override
  public void unbind() {
    GroupMemberActivity target = this.target;
    // Throws on a repeated unbind, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.itemSearch = null;
    target.rvGroupMember = null;
    target.tvTitle = null;
    target.tvAdminIsNull = null;
  }
}
