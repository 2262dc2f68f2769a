/*
 * Binds the title bar, list and refresh views of a ShieldListActivity to its fields by id, and
 * nulls those fields again in unbind.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class ShieldListActivity_ViewBinding implements Unbinder {
    private ShieldListActivity activity;

    public ShieldListActivity_ViewBinding(ShieldListActivity target, View source) {
        this.activity = target;

        // Each id must exist under source with a matching view class, or binding throws before the
        // activity can use the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShieldListActivity target = this.activity;
        // Because the target is cleared right after this check, unbind works only once and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.titleBar = null;
        target.recycler = null;
        target.refreshLayout = null;
    }
}
