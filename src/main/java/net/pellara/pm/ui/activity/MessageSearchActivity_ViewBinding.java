/*
 * Binds the views of the message search screen onto the fields of a MessageSearchActivity and
 * clears them again. The constructor looks up five views by id under the given root and stores
 * each on the target. unbind then nulls those same fields and drops the target, so each instance
 * can be unbound only once.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.SearchItemView;

public class MessageSearchActivity_ViewBinding implements Unbinder {

    private MessageSearchActivity target;

    public MessageSearchActivity_ViewBinding(MessageSearchActivity target, View source) {
        this.target = target;
        // Each lookup fails immediately if the id is missing under source or the view is not of
        // the requested class; the quoted text names the field in that error.
        target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", SearchItemView.class);
        target.tvFinishSearch = Utils.findRequiredViewAsType(source, R.id.tv_finish_search, "field 'tvFinishSearch'", TextView.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);

    }

    @Override
    public void unbind() {
        MessageSearchActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemSearch = null;
        target.tvFinishSearch = null;
        target.rvMessage = null;
        target.srlRefresh = null;
        target.titleBar = null;

    }


}
