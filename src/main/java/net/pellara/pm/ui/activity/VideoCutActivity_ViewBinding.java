/*
 * Looks up ten views of VideoCutActivity by id under a given root view and assigns them to the
 * activity's fields, then clears those fields again in unbind. Each lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType. That helper throws an IllegalStateException naming
 * the field description when the id is missing or the view has another type. The constructor has
 * to run after the activity's layout exists, and unbind may run only once.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.pellara.pm.R;
import net.pellara.pm.video.view.VideoCutSliderView;

public class VideoCutActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while the bindings are live; unbind sets it to null, and that null marks
     * the bindings as already cleared.
     */
    private VideoCutActivity target;

    /**
     * Each assignment writes straight into a package-visible field of the activity, so source must
     * contain every id, including the custom slider and the player view.
     */
    public VideoCutActivity_ViewBinding(VideoCutActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.ivChangeRotate = Utils.findRequiredViewAsType(source, R.id.iv_change_rotate, "field 'ivChangeRotate'", ImageView.class);
        target.rvVideoFrame = Utils.findRequiredViewAsType(source, R.id.rv_video_frame, "field 'rvVideoFrame'", RecyclerView.class);
        target.flSliderParent = Utils.findRequiredViewAsType(source, R.id.fl_slider_parent, "field 'flSliderParent'", FrameLayout.class);
        target.vvPlay = Utils.findRequiredViewAsType(source, R.id.vv_play, "field 'vvPlay'", PLVideoTextureView.class);
        target.tvSelectDuration = Utils.findRequiredViewAsType(source, R.id.tv_select_duration, "field 'tvSelectDuration'", RoundTextView.class);
        target.vSlider = Utils.findRequiredViewAsType(source, R.id.v_slider, "field 'vSlider'", VideoCutSliderView.class);
        target.flSlider = Utils.findRequiredViewAsType(source, R.id.fl_slider, "field 'flSlider'", RoundFrameLayout.class);
        target.ivPlayOrPause = Utils.findRequiredViewAsType(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoCutActivity target = this.target;
        // Because target is cleared right below, a second unbind call lands here and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views, so the activity no
        // longer holds the view tree after unbinding.
        target.ivBack = null;
        target.tvNext = null;
        target.ivChangeRotate = null;
        target.rvVideoFrame = null;
        target.flSliderParent = null;
        target.vvPlay = null;
        target.tvSelectDuration = null;
        target.vSlider = null;
        target.flSlider = null;
        target.ivPlayOrPause = null;
    }
}
