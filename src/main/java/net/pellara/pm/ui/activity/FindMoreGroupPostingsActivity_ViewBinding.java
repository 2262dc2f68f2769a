/*
 * Binds the views of the screen for browsing more groups or postings to the activity's fields:
 * navigation, title, finish-search text, name label, search widget, refresh layout and list. The
 * constructor resolves every view from the given root and fails at the first id that is missing or
 * has the wrong type. Unbind sets each of these fields back to null once and then refuses any
 * further call.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.SearchItemView;

/**
 * 查看更多圈子、帖子页面.
 */
public class FindMoreGroupPostingsActivity_ViewBinding implements Unbinder {
    private FindMoreGroupPostingsActivity target;

    public FindMoreGroupPostingsActivity_ViewBinding(FindMoreGroupPostingsActivity target,
                                                     View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFinishSearch = Utils.findRequiredViewAsType(source, R.id.tv_finish_search, "field 'tvFinishSearch'",
                TextView.class);
        target.tvGroupPostingsName = Utils.findRequiredViewAsType(source, R.id.tv_group_postings_name,
                "field 'tvGroupPostingsName'", TextView.class);
        // The view with this id must be a SearchItemView from the project's widget package, or the
        // lookup fails.
        target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'",
                SearchItemView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'",
                SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_postings, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        FindMoreGroupPostingsActivity target = this.target;
        // A second unbind fails loudly here instead of quietly clearing fields that are already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same seven fields that the constructor set, so the activity no longer keeps
        // references to these views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFinishSearch = null;
        target.tvGroupPostingsName = null;
        target.itemSearch = null;
        target.srlRefresh = null;
        target.recyclerView = null;
    }
}
