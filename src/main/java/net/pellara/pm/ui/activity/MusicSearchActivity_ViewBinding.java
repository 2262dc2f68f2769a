/*
 * Binds four views from the music search layout into fields of a MusicSearchActivity and later
 * clears them. The constructor looks each id up under the given source view and casts it to the
 * field's type; unbind nulls those fields and its own reference, so it works only once.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class MusicSearchActivity_ViewBinding implements Unbinder {
  private MusicSearchActivity target;

  public MusicSearchActivity_ViewBinding(MusicSearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMusicSearch = Utils.findRequiredViewAsType(source, R.id.et_music_search, "field 'etMusicSearch'", EditText.class);
    target.rvMusicSearch = Utils.findRequiredViewAsType(source, R.id.rv_music_search, "field 'rvMusicSearch'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicSearchActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMusicSearch = null;
    target.rvMusicSearch = null;
    target.srlRefresh = null;
  }
}
