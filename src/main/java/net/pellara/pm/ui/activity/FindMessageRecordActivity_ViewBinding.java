/*
 * Assigns the message-record screen's views from its layout to the activity's fields, and unbind()
 * later clears them. Each lookup is required, so the constructor fails if an id is absent from the
 * source view. After the first unbind() the target reference is null, and any further call throws.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.SearchItemView;

public class FindMessageRecordActivity_ViewBinding implements Unbinder {
  private FindMessageRecordActivity target;

  public FindMessageRecordActivity_ViewBinding(FindMessageRecordActivity target, View source) {
    this.target = target;

    target.rvMessageRecord = Utils.findRequiredViewAsType(source, R.id.rv_message_record, "field 'rvMessageRecord'", RecyclerView.class);
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", SearchItemView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // Unlike the other lookups, this one has no class cast, so the field gets the plain View found
    // under tv_cancel.
    target.tvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvDataNull = Utils.findRequiredViewAsType(source, R.id.tv_data_null, "field 'tvDataNull'", TextView.class);
  }

  @Override
  public void unbind() {
    FindMessageRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a repeated unbind() is caught by the check above.
    this.target = null;

    target.rvMessageRecord = null;
    target.itemSearch = null;
    target.titleBar = null;
    target.tvCancel = null;
    target.tvDataNull = null;
  }
}
