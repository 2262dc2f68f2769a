/*
 * Binds a LikeMessageActivity's back button, like list and refresh layout to views found by id
 * under a source view, then releases them in unbind, which may run once.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class LikeMessageActivity_ViewBinding implements Unbinder {
    private LikeMessageActivity target;

    public LikeMessageActivity_ViewBinding(LikeMessageActivity target, View source) {
        this.target = target;

        // A layout lacking any of the three ids, or holding a view of another type there, makes
        // construction throw before later fields are set.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LikeMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields makes a repeated unbind throw instead of nulling
        // them twice.
        this.target = null;

        target.ivBack = null;
        target.rvLike = null;
        target.srlRefresh = null;
    }
}
