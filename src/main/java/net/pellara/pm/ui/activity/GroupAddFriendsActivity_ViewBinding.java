/*
 * Binds seven views of a GroupAddFriendsActivity, among them a tab layout and a button, by
 * resource id from a root view, and releases them on unbind. As in the friends binding, the
 * constructor stores the activity so unbind can reach it, and unbind may run only once.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.SearchItemView;

public class GroupAddFriendsActivity_ViewBinding implements Unbinder {
    private GroupAddFriendsActivity target;

    public GroupAddFriendsActivity_ViewBinding(GroupAddFriendsActivity target, View source) {
        this.target = target;

        // The back control is held as a TextView, so the tv_back element in the layout must be
        // some kind of TextView or this lookup throws with the quoted field name.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", SearchItemView.class);
        target.ctlFriends = Utils.findRequiredViewAsType(source, R.id.ctl_friends, "field 'ctlFriends'", CommonTabLayout.class);
        target.btnGroupAddFriends = Utils.findRequiredViewAsType(source, R.id.btn_group_add_friends, "field 'btnGroupAddFriends'", Button.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupAddFriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target before the fields makes a repeated unbind throw at the check
        // above.
        this.target = null;

        target.tvBack = null;
        target.tvSearchResult = null;
        target.rvFriends = null;
        target.itemSearch = null;
        target.ctlFriends = null;
        target.btnGroupAddFriends = null;
        target.srlRefresh = null;
    }
}
