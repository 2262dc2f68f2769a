/*
 * Looks up the fragment's title bar, feed list, refresh layout and empty view in an inflated view,
 * and stores them in the fragment's fields. It clears those same fields when unbind is called. The
 * constructor must run first, and unbind can succeed only once, because after it the binding holds
 * no fragment.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class FeedHomeListFragment_ViewBinding implements Unbinder {
    private FeedHomeListFragment target;

    public FeedHomeListFragment_ViewBinding(FeedHomeListFragment target, View source) {
        this.target = target;

        // Each lookup is required: if source has no view with this id, the library call throws
        // instead of leaving the field null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        FeedHomeListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
