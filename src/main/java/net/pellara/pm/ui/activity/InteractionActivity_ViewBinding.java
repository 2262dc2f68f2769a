/*
 * Wires an InteractionActivity's title bar, message list and refresh layout to views looked up by
 * id under a source view, and nulls those fields again on unbind; each binding can be unbound only
 * once.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class InteractionActivity_ViewBinding implements Unbinder {
    private InteractionActivity target;

    public InteractionActivity_ViewBinding(InteractionActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent under source or
        // the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InteractionActivity target = this.target;
        // Only the first unbind proceeds; this.target is nulled right after, so any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvMessage = null;
        target.srlRefresh = null;
    }
}
