/*
 * Binds the fragment's feed list and refresh layout from an inflated view in the constructor, and
 * nulls both fields in unbind, which can succeed only once.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class FeedUserListFragment_ViewBinding implements Unbinder {
    private FeedUserListFragment target;

    public FeedUserListFragment_ViewBinding(FeedUserListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                com.scwang.smartrefresh.layout.api.RefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeedUserListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored reference is cleared before the fields, so a second unbind call fails the
        // null check above instead of clearing again.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
