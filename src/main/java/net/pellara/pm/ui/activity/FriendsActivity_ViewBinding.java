/*
 * Fills eight view fields of a FriendsActivity with views found by resource id inside a given root
 * view, and later sets them back to null. The constructor does all the lookups at once and keeps
 * the activity; unbind reaches the fields only through that stored reference, so it works once per
 * binding.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.SearchItemView;

public class FriendsActivity_ViewBinding implements Unbinder {
    private FriendsActivity target;

    public FriendsActivity_ViewBinding(FriendsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, with the quoted field name in the message, so a layout change that drops or
        // retypes a view fails here at construction.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.llFindEmpty = Utils.findRequiredViewAsType(source, R.id.ll_find_empty, "field 'llFindEmpty'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFinishSearch = Utils.findRequiredViewAsType(source, R.id.tv_finish_search, "field 'tvFinishSearch'", TextView.class);
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", SearchItemView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored target before the fields makes any second unbind call fail the check
        // above instead of clearing again.
        this.target = null;

        target.ivBack = null;
        target.tvSearchResult = null;
        target.llFindEmpty = null;
        target.tvTitle = null;
        target.tvFinishSearch = null;
        target.rvFriends = null;
        target.itemSearch = null;
        target.srlRefresh = null;
    }
}
