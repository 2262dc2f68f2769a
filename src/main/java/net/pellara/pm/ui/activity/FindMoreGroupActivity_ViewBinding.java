/*
 * Fills the more-groups screen's fields from the given root view: the back button, title, user
 * selector, refresh layout and group list. The constructor keeps the activity so that unbind can
 * later set the same five fields back to null. Unbind can run only once per instance, because it
 * clears the stored activity before clearing the views.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

/**
 * 更多的圈子页面.
 */
public class FindMoreGroupActivity_ViewBinding implements Unbinder {
    private FindMoreGroupActivity target;

    public FindMoreGroupActivity_ViewBinding(FindMoreGroupActivity target, View source) {
        this.target = target;

        // Each lookup casts the view with this id to the given class, and the quoted text names
        // the field in the error raised when the view is missing or is of another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rllSelectUser = Utils.findRequiredViewAsType(source, R.id.rll_select_user,
                "field 'rllSelectUser'", RoundLinearLayout.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh,
                "field 'srlRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_postings,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FindMoreGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting the stored activity to null before clearing the views marks this binding as
        // used, so any later unbind call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rllSelectUser = null;
        target.srlRefresh = null;
        target.recyclerView = null;
    }
}
