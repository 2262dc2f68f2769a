/*
 * Connects a ContactsActivity's view fields to its inflated layout, and clears them again on
 * unbind. The constructor looks up six views by resource id and casts each to its field's type. A
 * missing view makes the lookup throw. unbind nulls the same six fields and drops the activity
 * reference.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity activity;

  public ContactsActivity_ViewBinding(ContactsActivity activity, View view) {
    this.activity = activity;
    activity.rvContacts = Utils.findRequiredViewAsType(view, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    activity.roundLinearLayout =
        Utils.findRequiredViewAsType(view, R.id.rll_select_user, "field 'roundLinearLayout'", RoundLinearLayout.class);
    activity.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    activity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    activity.llSidebar = Utils.findRequiredViewAsType(view, R.id.ll_sidebar, "field 'llSidebar'", LinearLayout.class);
    activity.refreshLayout =
        Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContactsActivity activity = this.activity;
    // A second unbind finds the reference already null and throws, so each binding may be unbound
    // at most once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity reference is dropped before the fields are cleared, so the binding holds
    // nothing once unbind returns.
    this.activity = null;

    activity.rvContacts = null;
    activity.roundLinearLayout = null;
    activity.tvEmpty = null;
    activity.titleBar = null;
    activity.llSidebar = null;
    activity.refreshLayout = null;
  }
}
