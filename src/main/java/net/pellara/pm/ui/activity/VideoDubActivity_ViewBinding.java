/*
 * Looks up nine views of VideoDubActivity by id under a given root view and assigns them to the
 * activity's fields, then sets them back to null in unbind. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws when an id is missing or has the wrong type. This
 * includes the custom RecordView2 and AudioProgressView.
 */
package net.pellara.pm.ui.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.video.view.AudioProgressView;
import net.pellara.pm.video.view.RecordView2;

public class VideoDubActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; a null value makes a second unbind throw.
     */
    private VideoDubActivity target;

    /**
     * source must already contain the activity_video_dub layout, since every lookup is required
     * and fails on an absent id.
     */
    public VideoDubActivity_ViewBinding(VideoDubActivity target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.svPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'svPreview'", GLSurfaceView.class);
        target.ivPartDelete = Utils.findRequiredViewAsType(source, R.id.iv_part_delete, "field 'ivPartDelete'", ImageView.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecordView2.class);
        target.pvProgress = Utils.findRequiredViewAsType(source, R.id.pv_progress, "field 'pvProgress'", AudioProgressView.class);
    }

    @Override
    public void unbind() {
        VideoDubActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call hits the exception above.
        this.target = null;

        // Nulling the fields releases the activity's references to the views, including the GL
        // preview surface.
        target.tvCancel = null;
        target.tvSave = null;
        target.svPreview = null;
        target.ivPartDelete = null;
        target.tvPreview = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvRecord = null;
        target.pvProgress = null;
    }
}
