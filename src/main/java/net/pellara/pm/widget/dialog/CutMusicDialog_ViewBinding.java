/*
 * Fills CutMusicDialog's save button, time label and music strip fields from the inflated root by
 * id, and clears them again on unbind.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.video.view.CutMusicRecycleView;

public class CutMusicDialog_ViewBinding implements Unbinder {
    private CutMusicDialog target;

    public CutMusicDialog_ViewBinding(CutMusicDialog target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type, and the string
        // names the field in that error.
        target.flSave = Utils.findRequiredViewAsType(source, R.id.fl_save, "field 'flSave'", FrameLayout.class);
        target.tvTimeFrom = Utils.findRequiredViewAsType(source, R.id.tv_time_from, "field 'tvTimeFrom'", TextView.class);
        target.rvCutMusic = Utils.findRequiredViewAsType(source, R.id.rv_cut_music, "field 'rvCutMusic'", CutMusicRecycleView.class);
    }

    @Override
    public void unbind() {
        CutMusicDialog target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flSave = null;
        target.tvTimeFrom = null;
        target.rvCutMusic = null;
    }
}
