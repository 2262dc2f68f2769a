/*
 * Connects the four views of a SchreFocusListActivity layout to that activity's fields through
 * Butter Knife lookups on the given source view, and releases them again in unbind. The
 * constructor needs the layout to be inflated already, because each lookup is required and fails
 * at once if the id is missing or has the wrong type.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class SchreFocusListActivity_ViewBinding implements Unbinder {
    private SchreFocusListActivity target;

    public SchreFocusListActivity_ViewBinding(SchreFocusListActivity target, View source) {
        this.target = target;

        // The quoted string names the field only for the error message raised when this lookup
        // fails.
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.roundLinearLayout = Utils.findRequiredViewAsType(source, R.id.rll_select_user, "field 'roundLinearLayout'", RoundLinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared, so
        // a second unbind call throws instead of running again.
        SchreFocusListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references keeps the activity from holding its views after unbinding.
        target.rvContacts = null;
        target.titleBar = null;
        target.srlRefresh = null;
        target.roundLinearLayout = null;
    }
}
