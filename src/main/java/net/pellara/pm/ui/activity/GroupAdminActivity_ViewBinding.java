/*
 * Fills the title bar, admin list and two text view fields of a GroupAdminActivity from a root
 * view, and clears them on unbind. Each lookup goes through Butter Knife's findRequiredViewAsType,
 * which fails if an id is absent or its view has another type.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class GroupAdminActivity_ViewBinding implements Unbinder {
  private GroupAdminActivity target;

  public GroupAdminActivity_ViewBinding(GroupAdminActivity target, View source) {
    this.target = target;

    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvGroupAdmin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_group_admin, "field 'rvGroupAdmin'", RecyclerView.class);
    target.tvAddAdmin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_add_admin, "field 'tvAddAdmin'", TextView.class);
    target.tvGroupAdminCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_group_admin_count, "field 'tvGroupAdminCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAdminActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvGroupAdmin = null;
    target.tvAddAdmin = null;
    target.tvGroupAdminCount = null;
  }
}
