/*
 * Assigns the four view fields of a HotMusicActivity from views looked up by id under a root view,
 * and nulls them on unbind so the activity stops holding them.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class HotMusicActivity_ViewBinding implements Unbinder {
  private HotMusicActivity target;

  public HotMusicActivity_ViewBinding(HotMusicActivity target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field, if the id is absent or the view has the wrong
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvHotMusic = Utils.findRequiredViewAsType(source, R.id.rv_hot_music, "field 'rvHotMusic'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotMusicActivity target = this.target;
    // A second unbind throws here, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvHotMusic = null;
    target.ivBack = null;
    target.srlRefresh = null;
  }
}
