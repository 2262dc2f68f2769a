/*
 * Binds six views of the business card screen by resource id into the activity's fields, and
 * unbind sets those fields back to null. The constructor fails at once through ButterKnife if any
 * required view is missing or has the wrong type. Unbind may run only once, because it clears the
 * stored activity and rejects a second call.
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

public class BusinessCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings have already been released.
     */
    private BusinessCardActivity activity;

    public BusinessCardActivity_ViewBinding(BusinessCardActivity activity, View sources) {
        this.activity = activity;

        activity.rvContacts = Utils.findRequiredViewAsType(sources, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        activity.roundLinearLayout = Utils.findRequiredViewAsType(sources, R.id.rll_select_user, "field 'roundLinearLayout'", RoundLinearLayout.class);
        activity.tvEmpty = Utils.findRequiredViewAsType(sources, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        activity.titleBar = Utils.findRequiredViewAsType(sources, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        activity.llSidebar = Utils.findRequiredViewAsType(sources, R.id.ll_sidebar, "field 'llSidebar'", LinearLayout.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(sources, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before the field is cleared, so its view fields can
        // still be set to null afterwards.
        BusinessCardActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.rvContacts = null;
        target.roundLinearLayout = null;
        target.tvEmpty = null;
        target.titleBar = null;
        target.llSidebar = null;
        target.refreshLayout = null;
    }
}
