/*
 * Connects a DraftBoxActivity's six view fields to its inflated layout, and clears them on unbind.
 * The constructor finds each view by resource id and casts it to the field's type; a missing view
 * makes the lookup throw. The activity's click handling and animations rely on these fields being
 * set before they run.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class DraftBoxActivity_ViewBinding implements Unbinder {
  private DraftBoxActivity activity;

  public DraftBoxActivity_ViewBinding(DraftBoxActivity activity, View view) {
    this.activity = activity;
    activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvEdit = Utils.findRequiredViewAsType(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    activity.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    activity.llDeleteParent =
        Utils.findRequiredViewAsType(view, R.id.ll_delete_parent, "field 'llDeleteParent'", LinearLayout.class);
    activity.rvDraftBox = Utils.findRequiredViewAsType(view, R.id.rv_draft_box, "field 'rvDraftBox'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftBoxActivity activity = this.activity;
    // A repeated unbind throws here, because the reference was already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity reference is dropped before its fields are nulled, leaving the binding with no
    // hold on the activity.
    this.activity = null;

    activity.ivBack = null;
    activity.tvTitle = null;
    activity.tvEdit = null;
    activity.tvDelete = null;
    activity.llDeleteParent = null;
    activity.rvDraftBox = null;
  }
}
