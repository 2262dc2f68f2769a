/*
 * Binds the music list RecyclerView of LocalMusicListFragment from the root view, and clears that
 * field again on unbind.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class LocalMusicListFragment_ViewBinding implements Unbinder {
    private LocalMusicListFragment boundFragment;

    public LocalMusicListFragment_ViewBinding(LocalMusicListFragment boundFragment, View rootView) {
        this.boundFragment = boundFragment;
        // The lookup throws when no view with this id exists or the view is not a RecyclerView.
        boundFragment.rvMusicList = Utils.findRequiredViewAsType(rootView, R.id.rv_music_list, "field 'rvMusicList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LocalMusicListFragment boundFragment = this.boundFragment;
        // A second unbind finds the reference already null and fails instead of silently doing
        // nothing.
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundFragment = null;
        boundFragment.rvMusicList = null;
    }
}
