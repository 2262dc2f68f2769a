/*
 * Binds the single VideoView of VideoSimplePreviewActivity from the vv_play id under source and
 * clears it again in unbind, which throws if called twice.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class VideoSimplePreviewActivity_ViewBinding implements Unbinder {
    private VideoSimplePreviewActivity target;

    public VideoSimplePreviewActivity_ViewBinding(VideoSimplePreviewActivity target, View source) {
        this.target = target;

        target.vvPlay = Utils.findRequiredViewAsType(source, R.id.vv_play, "field 'vvPlay'", VideoView.class);
    }

    @Override
    public void unbind() {
        VideoSimplePreviewActivity target = this.target;
        // target is cleared first, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vvPlay = null;
    }
}
