/*
 * Finds the back icon, message list and refresh view of a SystemMessageActivity by id under the
 * given root view and stores them in its fields. unbind later sets those fields to null.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity activity;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.activity = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvSystemMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'rvSystemMessage'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the saved target before nulling it, so the fields of the bound activity can still
        // be reached and cleared.
        SystemMessageActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // After unbind, these three fields read as null, and the activity no longer holds
        // references to the views.
        target.ivBack = null;
        target.rvSystemMessage = null;
        target.srlRefresh = null;
    }
}
