/*
 * Binds the blacklist list, its refresh layout and the title bar from an inflated layout into the
 * activity's fields, and unbind sets them back to null.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class BlacklistActivity_ViewBinding implements Unbinder {
    private BlacklistActivity target;

    /**
     * Source must contain all three ids, since every lookup here is required rather than optional.
     */
    public BlacklistActivity_ViewBinding(BlacklistActivity target, View source) {
        this.target = target;

        target.rvBlackList = Utils.findRequiredViewAsType(source, R.id.rv_black_list, "field 'rvBlackList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        BlacklistActivity target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field makes this instance refuse later unbind calls, while the local copy
        // keeps the activity reachable for the resets below.
        this.target = null;

        target.rvBlackList = null;
        target.srlRefresh = null;
        target.titleBar = null;
    }
}
