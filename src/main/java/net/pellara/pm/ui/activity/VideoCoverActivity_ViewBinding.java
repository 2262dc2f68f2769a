/*
 * Finds the views of the video cover screen, such as the frame background, the back and next
 * controls, the frame list and the selection frame, in a source view, and writes them into the
 * activity's fields. Unbind reverses this by nulling the same fields. It relies on the same
 * one-shot target reference as the other binding: set in the constructor, cleared by the first
 * unbind.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;

import net.pellara.pm.R;

public class VideoCoverActivity_ViewBinding implements Unbinder {
    private VideoCoverActivity target;

    public VideoCoverActivity_ViewBinding(VideoCoverActivity target, View source) {
        this.target = target;

        target.ivFrameBg = Utils.findRequiredViewAsType(source, R.id.iv_frame_bg, "field 'ivFrameBg'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_title, "field 'tvCoverTitle'", TextView.class);
        target.rvFrame = Utils.findRequiredViewAsType(source, R.id.rv_frame, "field 'rvFrame'", RecyclerView.class);
        target.flCoverSelect = Utils.findRequiredViewAsType(source, R.id.fl_cover_select, "field 'flCoverSelect'", RoundFrameLayout.class);
        // These two fields are bound as plain views, so only presence is required and no class
        // check or cast is made.
        target.vLeftBg = Utils.findRequiredView(source, R.id.v_left_bg, "field 'vLeftBg'");
        target.vRightBg = Utils.findRequiredView(source, R.id.v_right_bg, "field 'vRightBg'");
    }

    @Override
    public void unbind() {
        VideoCoverActivity target = this.target;
        // Unbinding twice throws here, since the target was already dropped by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared, so a repeat call fails at the check above.
        this.target = null;

        target.ivFrameBg = null;
        target.ivBack = null;
        target.tvNext = null;
        target.tvCoverTitle = null;
        target.rvFrame = null;
        target.flCoverSelect = null;
        target.vLeftBg = null;
        target.vRightBg = null;
    }
}
