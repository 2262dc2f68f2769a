package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

/**
 * 音乐列表界面的视图绑定
 */
public class MusicListFragment_ViewBinding implements Unbinder {

    private MusicListFragment target;

    public MusicListFragment_ViewBinding(MusicListFragment target, View source) {
        this.target = target;

        target.srlRefresh =
                Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'",
                        SmartRefreshLayout.class);
        target.rvMusicList =
                Utils.findRequiredViewAsType(source, R.id.rv_music_list, "field 'rvMusicList'",
                        RecyclerView.class);
    }

    @Override public void unbind() {
        MusicListFragment target = this.target;
        // The binding keeps the fragment only until the first unbind, so a repeat call throws
        // because the reference was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srlRefresh = null;
        target.rvMusicList = null;
    }
}
