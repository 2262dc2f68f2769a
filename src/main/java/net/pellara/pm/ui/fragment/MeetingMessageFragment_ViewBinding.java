/*
 * Connects a MeetingMessageFragment to its inflated layout by finding the message list, refresh
 * layout, title bar and view stub by id and storing them in the fragment's fields. The constructor
 * does the binding and unbind() clears it; the two must be called in that order, and only once
 * each.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class MeetingMessageFragment_ViewBinding implements Unbinder {
    private MeetingMessageFragment target;

    public MeetingMessageFragment_ViewBinding(MeetingMessageFragment target, View source) {
        this.target = target;

        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.vsStub = Utils.findRequiredViewAsType(source, R.id.vs_stub, "field 'vsStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before the views are cleared, so a
        // second unbind() call fails fast with IllegalStateException instead of silently
        // repeating.
        MeetingMessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvMessage = null;
        target.srlRefresh = null;
        target.titleBar = null;
        target.vsStub = null;
    }
}
