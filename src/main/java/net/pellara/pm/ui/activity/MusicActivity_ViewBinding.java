/*
 * Attaches the search bar, back button and app bar of the music screen to MusicActivity's fields
 * by id. Construction fails if any view is missing or of another type. unbind nulls all three
 * fields and the target, and may be called only once per instance.
 */
package net.pellara.pm.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

import net.pellara.pm.R;

public class MusicActivity_ViewBinding implements Unbinder {

    private MusicActivity target;

    public MusicActivity_ViewBinding(MusicActivity target, View source) {
        this.target = target;
        target.llMusicSearch = Utils.findRequiredViewAsType(source, R.id.ll_music_search, "field 'llMusicSearch'", RoundLinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);

    }

    @Override
    public void unbind() {
        MusicActivity target = this.target;
        // A repeated unbind is reported as an error rather than ignored.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMusicSearch = null;
        target.ivBack = null;
        target.appBarLayout = null;

    }
}
