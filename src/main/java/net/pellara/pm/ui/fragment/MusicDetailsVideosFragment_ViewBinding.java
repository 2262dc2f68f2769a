/*
 * Looks up the details fragment's video list, refresh layout and empty-content text view in the
 * given root view, stores them on the fragment's fields, and clears those fields again on unbind.
 * The constructor needs the already inflated root view, and unbind may run only once per binding.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

/**
 * 此类名称: MusicDetailsVideosFragment_ViewBinding
 *
 */
public class MusicDetailsVideosFragment_ViewBinding implements Unbinder {

    private MusicDetailsVideosFragment target;

    public MusicDetailsVideosFragment_ViewBinding(MusicDetailsVideosFragment target,
            View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if its id is missing from
        // source.
        target.rvMyVideo =
                Utils.findRequiredViewAsType(source, R.id.rv_my_video, "field 'rvMyVideo'",
                        RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_video, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.tvEmptyContent =
                Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'",
                        TextView.class);
    }

    @Override public void unbind() {
        MusicDetailsVideosFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.rvMyVideo = null;
        target.refreshLayout = null;
        target.tvEmptyContent = null;
    }
}
