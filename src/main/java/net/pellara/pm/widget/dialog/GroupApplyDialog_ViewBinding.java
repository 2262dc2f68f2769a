/*
 * Connects a GroupApplyDialog to its inflated layout. The constructor looks up seven views by
 * resource id in the given root view and stores them in the dialog's fields, and unbind later sets
 * those same fields to null. The binding holds the dialog only until unbind runs, which can be
 * done once.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class GroupApplyDialog_ViewBinding implements Unbinder {
  private GroupApplyDialog target;

  /**
   * Each lookup throws if the id is missing from source, and the typed lookups also throw when the
   * view has another class. vLine is kept as a plain View, so any view type is accepted there.
   */
  public GroupApplyDialog_ViewBinding(GroupApplyDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'etTips'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupApplyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.etTips = null;
    target.tvContentCount = null;
    target.vLine = null;
    target.tvCancel = null;
    target.tvCommit = null;
  }
}
