/*
 * Looks up four views by id in the source view and assigns them to fields of a
 * RecentContactsActivity: the recent-contacts list, the select-user row, the contacts-list entry
 * and the title bar. unbind reverses this and works once per binding.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class RecentContactsActivity_ViewBinding implements Unbinder {
    private RecentContactsActivity target;

    public RecentContactsActivity_ViewBinding(RecentContactsActivity target, View source) {
        this.target = target;

        target.rcRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_contacts, "field 'rcRecyclerView'", RecyclerView.class);
        // The view is requested as a RoundLinearLayout, so the target field's declared type must
        // accept that class or the assignment cannot compile.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.rll_select_user, "field 'linearLayout'", RoundLinearLayout.class);
        target.toContacts = Utils.findRequiredViewAsType(source, R.id.ll_to_contacts_list, "field 'toContacts'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        RecentContactsActivity target = this.target;
        // After this check the target is known to be non-null, so the fields below can be cleared
        // without further tests.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcRecyclerView = null;
        target.linearLayout = null;
        target.toContacts = null;
        target.titleBar = null;
    }
}
