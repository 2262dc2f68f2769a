/*
 * Looks up four required views of GroupJoinActivity by id under the given root view, casts each to
 * its expected widget class, and stores it in the activity's fields. unbind clears those fields
 * again. Construction must come first, and unbind works only once, because it drops the stored
 * target and a second call throws.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class GroupJoinActivity_ViewBinding implements Unbinder {
  private GroupJoinActivity target;

  public GroupJoinActivity_ViewBinding(GroupJoinActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etJoinGroup = Utils.findRequiredViewAsType(source, R.id.et_join_group, "field 'etJoinGroup'", EditText.class );
  }

  @Override
  public void unbind() {
    GroupJoinActivity target = this.target;
    // Nulling target just below makes this check fail on any repeated unbind, so clearing twice is
    // reported instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvContentCount = null;
    target.tvCommit = null;
    target.etJoinGroup = null;
  }
}
