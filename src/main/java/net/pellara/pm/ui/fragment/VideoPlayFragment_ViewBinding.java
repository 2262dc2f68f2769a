/*
 * Connects a VideoPlayFragment's no-network panel, retry button, empty-list text, horizontal list
 * container, recycler, swipe refresh layout and title bar to views under a root view with Butter
 * Knife, and clears them in unbind. Construction binds all seven at once, and unbind can be called
 * only once per binding.
 */
package net.pellara.pm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.HorizontalFrameLayout;
import net.pellara.pm.widget.HorizontalRecyclerView;

public class VideoPlayFragment_ViewBinding implements Unbinder {
  private VideoPlayFragment target;

  public VideoPlayFragment_ViewBinding(VideoPlayFragment target, View source) {
    this.target = target;

    // viewNoNetwork and btnRetry are looked up as plain View, so any view type with these ids is
    // accepted; the other lookups also check the class.
    target.viewNoNetwork = butterknife.internal.Utils.findRequiredView(source, R.id.ll_not_network, "field 'viewNoNetwork'");
    target.btnRetry = butterknife.internal.Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry'");
    target.videoListEmptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_list_empty, "field 'videoListEmptyView'", TextView.class);
    target.horizontalFrameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list_container, "field 'horizontalFrameLayout'", HorizontalFrameLayout.class);
    target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", HorizontalRecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    VideoPlayFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null, and a repeated
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the fragment's references to the released views.
    target.viewNoNetwork = null;
    target.btnRetry = null;
    target.videoListEmptyView = null;
    target.horizontalFrameLayout = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.titleBar = null;
  }
}
