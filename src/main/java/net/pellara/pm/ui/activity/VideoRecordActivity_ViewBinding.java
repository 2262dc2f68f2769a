/*
 * Connects the view fields of a VideoRecordActivity to the views in an inflated layout and later
 * clears them. The constructor looks up each of the 27 fields by its resource id under source,
 * checking the view's class, and keeps the activity in target. unbind nulls the same 27 fields and
 * drops target, so the constructor and unbind run once each, in that order.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.pellara.pm.R;
import net.pellara.pm.video.SectionProgressBar;
import net.pellara.pm.video.image.StringScrollPicker;
import net.pellara.pm.video.view.CountdownView;
import net.pellara.pm.video.view.FocusIndicator;
import net.pellara.pm.video.view.RecordView2;
import net.pellara.pm.widget.ScaleGlSurfaceView;

public class VideoRecordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity between construction and unbind; null afterwards marks the bindings
     * as cleared.
     */
    private VideoRecordActivity target;

    /**
     * Every lookup is required, so a missing id or a view of another class throws
     * IllegalStateException and leaves the fields bound before it already set.
     */
    public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
        this.target = target;

        // The text after each id, such as field 'svVideoRecord', only names the field in the error
        // message when the lookup fails.
        target.svVideoRecord = Utils.findRequiredViewAsType(source, R.id.sv_video_record, "field 'svVideoRecord'", ScaleGlSurfaceView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSelectMusic = Utils.findRequiredViewAsType(source, R.id.tv_select_music, "field 'tvSelectMusic'", TextView.class);
        target.rlTitleParent = Utils.findRequiredViewAsType(source, R.id.rl_title_parent, "field 'rlTitleParent'", RelativeLayout.class);
        target.tvChangeCamera = Utils.findRequiredViewAsType(source, R.id.tv_change_camera, "field 'tvChangeCamera'", TextView.class);
        target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
        target.ivChangeSize = Utils.findRequiredViewAsType(source, R.id.iv_change_size, "field 'ivChangeSize'", ImageView.class);
        target.llFunctionArea = Utils.findRequiredViewAsType(source, R.id.ll_function_area, "field 'llFunctionArea'", LinearLayout.class);
        // The speed tab is bound as a SegmentTabLayout, so the element under tab_speed in the
        // layout must be of that class or a subclass.
        target.tabSpeed = Utils.findRequiredViewAsType(source, R.id.tab_speed, "field 'tabSpeed'", SegmentTabLayout.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.ivNativeImg = Utils.findRequiredViewAsType(source, R.id.iv_native_img, "field 'ivNativeImg'", RoundedImageView.class);
        target.tvNativeImg = Utils.findRequiredViewAsType(source, R.id.tv_native_img, "field 'tvNativeImg'", TextView.class);
        target.llNativeImg = Utils.findRequiredViewAsType(source, R.id.ll_native_img, "field 'llNativeImg'", LinearLayout.class);
        target.ivPartDelete = Utils.findRequiredViewAsType(source, R.id.iv_part_delete, "field 'ivPartDelete'", ImageView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        // Custom views such as SectionProgressBar, FocusIndicator, CountdownView, RecordView2 and
        // StringScrollPicker are checked against their own classes in the same way as the platform
        // widgets.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", SectionProgressBar.class);
        target.llRecordArea = Utils.findRequiredViewAsType(source, R.id.ll_record_area, "field 'llRecordArea'", LinearLayout.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
        target.fivFocus = Utils.findRequiredViewAsType(source, R.id.fiv_focus, "field 'fivFocus'", FocusIndicator.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.cvCountdown = Utils.findRequiredViewAsType(source, R.id.cv_countdown, "field 'cvCountdown'", CountdownView.class);
        target.rvVideoRecord = Utils.findRequiredViewAsType(source, R.id.rv_video_record, "field 'rvVideoRecord'", RecordView2.class);
        target.tvEffectDesc = Utils.findRequiredViewAsType(source, R.id.tv_effect_desc, "field 'tvEffectDesc'", TextView.class);
        // tvPicker must be a StringScrollPicker in the layout, not a TextView, or this last lookup
        // throws.
        target.tvPicker = Utils.findRequiredViewAsType(source, R.id.tv_picker, "field 'tvPicker'", StringScrollPicker.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local first lets the method clear the field before touching the
        // views, so a second unbind call sees null and throws.
        VideoRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference lets the views be collected while the activity object lives on;
        // the activity must not use these fields after unbind.
        target.svVideoRecord = null;
        target.ivBack = null;
        target.tvSelectMusic = null;
        target.rlTitleParent = null;
        target.tvChangeCamera = null;
        target.tvBeauty = null;
        target.ivChangeSize = null;
        target.llFunctionArea = null;
        target.tabSpeed = null;
        target.ivFilter = null;
        target.tvFilter = null;
        target.llFilter = null;
        target.ivNativeImg = null;
        target.tvNativeImg = null;
        target.llNativeImg = null;
        target.ivPartDelete = null;
        target.llDelete = null;
        target.pbProgress = null;
        target.llRecordArea = null;
        target.tvSpeed = null;
        target.ivSave = null;
        target.fivFocus = null;
        target.tvMore = null;
        target.cvCountdown = null;
        target.rvVideoRecord = null;
        target.tvEffectDesc = null;
        target.tvPicker = null;
    }
}
