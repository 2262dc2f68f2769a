/*
 * Binds a list, its refresh layout and a back icon from `source` into the activity, and `unbind`
 * releases them. `unbind` may be called only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class FindContactsAndGroupRecordActivity_ViewBinding implements Unbinder {
    private FindContactsAndGroupRecordActivity target;

    public FindContactsAndGroupRecordActivity_ViewBinding(FindContactsAndGroupRecordActivity target, View source) {
        this.target = target;

        // The type check uses the support-library RecyclerView class, so the layout must declare
        // that same class under `rv_message_record`.
        target.rvMessageRecord = Utils.findRequiredViewAsType(source, R.id.rv_message_record, "field 'rvMessageRecord'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        FindContactsAndGroupRecordActivity target = this.target;
        // A second call throws here because `target` was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fields stay null until a new binding is constructed.
        target.rvMessageRecord = null;
        target.srlRefresh = null;
        target.ivBack = null;
    }
}
