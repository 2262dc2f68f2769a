package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

/**
 * 此类名称: MyVideoFragment_ViewBinding
 *
 */
public class MyVideoFragment_ViewBinding implements Unbinder {

    private MyVideoFragment target;

    public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
        this.target = target;

        // The view under this id must be of the requested class, and if it is absent the quoted
        // field name identifies the failing field in the error.
        target.rvMyVideo =
                Utils.findRequiredViewAsType(source, R.id.rv_my_video, "field 'rvMyVideo'",
                        RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_video, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override public void unbind() {
        MyVideoFragment target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.rvMyVideo = null;
        target.refreshLayout = null;
    }
}
