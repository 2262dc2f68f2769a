/*
 * Connects VideoEditActivity's sixteen @BindView fields to views in a given root view and later
 * clears them. The constructor looks each id up, checks its type and assigns the result to the
 * matching field. unbind releases the target and sets every one of those fields back to null, so
 * the activity's views are no longer referenced.
 */
package net.pellara.pm.ui.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class VideoEditActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as cleared.
     */
    private VideoEditActivity target;

    public VideoEditActivity_ViewBinding(VideoEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or its view has another type, and the
        // quoted field name appears in that error.
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSelectMusic = Utils.findRequiredViewAsType(source, R.id.tv_select_music, "field 'tvSelectMusic'", TextView.class);
        target.svVideoEdit = Utils.findRequiredViewAsType(source, R.id.sv_video_edit, "field 'svVideoEdit'", GLSurfaceView.class);
        target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
        target.tvCutMusic = Utils.findRequiredViewAsType(source, R.id.tv_cut_music, "field 'tvCutMusic'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.tvDubMusic = Utils.findRequiredViewAsType(source, R.id.tv_dub_music, "field 'tvDubMusic'", TextView.class);
        target.tvSelectCover = Utils.findRequiredViewAsType(source, R.id.tv_select_cover, "field 'tvSelectCover'", TextView.class);
        target.tvSelectSound = Utils.findRequiredViewAsType(source, R.id.tv_select_sound, "field 'tvSelectSound'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llFunctionArea = Utils.findRequiredViewAsType(source, R.id.ll_function_area, "field 'llFunctionArea'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivCutMusic = Utils.findRequiredViewAsType(source, R.id.iv_cut_music, "field 'ivCutMusic'", ImageView.class);
        target.llCutMusic = Utils.findRequiredViewAsType(source, R.id.ll_cut_music, "field 'llCutMusic'", LinearLayout.class);
        target.tvGoOnRecord = Utils.findRequiredViewAsType(source, R.id.tv_go_on_record, "field 'tvGoOnRecord'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoEditActivity target = this.target;
        // Calling unbind a second time throws. The target reference is cleared before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code must not use these fields without a null check, as onResume
        // and onPause already do for tvMusicTitle.
        target.tvNext = null;
        target.ivBack = null;
        target.tvSelectMusic = null;
        target.svVideoEdit = null;
        target.tvMusicTitle = null;
        target.tvCutMusic = null;
        target.tvFilter = null;
        target.tvDubMusic = null;
        target.tvSelectCover = null;
        target.tvSelectSound = null;
        target.rlTitle = null;
        target.llFunctionArea = null;
        target.rlBottom = null;
        target.ivCutMusic = null;
        target.llCutMusic = null;
        target.tvGoOnRecord = null;
    }
}
