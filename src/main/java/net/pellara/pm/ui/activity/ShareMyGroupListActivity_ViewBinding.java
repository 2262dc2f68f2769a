/*
 * Uses ButterKnife to bind five views from a ShareMyGroupListActivity layout into that activity's
 * fields, and to clear them again. The constructor finds each view by id under the given root and
 * keeps the target. unbind then uses that kept reference to null the same fields.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class ShareMyGroupListActivity_ViewBinding implements Unbinder {
    private ShareMyGroupListActivity activity;

    public ShareMyGroupListActivity_ViewBinding(ShareMyGroupListActivity target, View source) {
        this.activity = target;

        // If an id is missing under source or the view is not of the given class, the lookup
        // throws an exception that names the quoted field, so a layout change fails here instead
        // of leaving a null field.
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        target.roundLinearLayout = Utils.findRequiredViewAsType(source, R.id.rll_select_user, "field 'roundLinearLayout'", RoundLinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.llSidebar = Utils.findRequiredViewAsType(source, R.id.ll_sidebar, "field 'llSidebar'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShareMyGroupListActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any later call reaches the check
        // above and throws.
        this.activity = null;

        target.rvContacts = null;
        target.roundLinearLayout = null;
        target.titleBar = null;
        target.llSidebar = null;
        target.refreshLayout = null;
    }
}
