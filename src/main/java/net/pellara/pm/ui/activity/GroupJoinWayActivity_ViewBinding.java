/*
 * Binds the title bar, three radio buttons and their three parent rows of GroupJoinWayActivity.
 * Each id is looked up in the given root view, cast to its declared widget class and assigned to
 * the activity's field. unbind reverses this by nulling every one of those fields, and the binding
 * keeps its target only until that first unbind.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class GroupJoinWayActivity_ViewBinding implements Unbinder {
  private GroupJoinWayActivity target;

  public GroupJoinWayActivity_ViewBinding(GroupJoinWayActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes it throw, and the quoted field name in the
    // description identifies which binding failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.rlPublicParent = Utils.findRequiredViewAsType(source, R.id.rl_public_parent, "field 'rlPublicParent'", RelativeLayout.class);
    target.rbCondition = Utils.findRequiredViewAsType(source, R.id.rb_condition, "field 'rbCondition'", RadioButton.class);
    target.rlConditionParent = Utils.findRequiredViewAsType(source, R.id.rl_condition_parent, "field 'rlConditionParent'", RelativeLayout.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
    target.rlPrivateParent = Utils.findRequiredViewAsType(source, R.id.rl_private_parent, "field 'rlPrivateParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupJoinWayActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rbPublic = null;
    target.rlPublicParent = null;
    target.rbCondition = null;
    target.rlConditionParent = null;
    target.rbPrivate = null;
    target.rlPrivateParent = null;
  }
}
