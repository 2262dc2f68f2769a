/*
 * Binds the three view fields of a TopicListActivity from a source view by resource id and clears
 * them on unbind, nulling the stored target first so that a second unbind throws.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class TopicListActivity_ViewBinding implements Unbinder {
    private TopicListActivity target;

    public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
        this.target = target;

        target.ivBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvTopic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        // Here the refresh layout comes from the srl_refresh id, so this layout must provide that
        // id as a SmartRefreshLayout.
        target.srlRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TopicListActivity target = this.target;
        // A second unbind lands here, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvTopic = null;
        target.srlRefresh = null;
    }
}
