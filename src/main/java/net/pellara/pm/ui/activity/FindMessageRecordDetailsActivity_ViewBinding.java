/*
 * Finds the message record details list, back button and refresh layout in the given root view and
 * stores them in the activity's fields, and unbind clears those fields again. The constructor must
 * run before unbind, and unbind works only once because it drops the stored activity, so a second
 * call finds null and throws.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

/**
 * 消息记录详情页面.
 */
public class FindMessageRecordDetailsActivity_ViewBinding implements Unbinder {
    private FindMessageRecordDetailsActivity target;

    public FindMessageRecordDetailsActivity_ViewBinding(FindMessageRecordDetailsActivity target, View source) {
        this.target = target;

        target.rvMessageRecord = Utils.findRequiredViewAsType(source, R.id.rv_message_record_details,
                "field 'rvMessageRecord'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'",
                SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local first so that its fields can still be cleared after
        // the stored reference is set to null below.
        FindMessageRecordDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvMessageRecord = null;
        target.ivBack = null;
        target.srlRefresh = null;
    }
}
