/*
 * Shows a spinning loading image with an optional tip line that setTips fills or hides. The view
 * and animation are created in createView and the animation is stopped in dismiss. GroupJoinDialog
 * extends this class and reuses both.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class LoadingTipDialog extends BaseAlertDialog<LoadingTipDialog> {

    private TextView tipsView;
    private Animation rotateAnimation;

    public LoadingTipDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.dialog_loading, null);
        ImageView loadingImg = view.findViewById(R.id.loading_img);
        tipsView = view.findViewById(R.id.load_tips);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim_rotate);
        // -1 is Animation.INFINITE, so the spin repeats until dismiss cancels it.
        rotateAnimation.setRepeatCount(-1);
        loadingImg.startAnimation(rotateAnimation);
        return view;
    }

    @Override
    public void onViewReady() {

    }

    /**
     * Needs createView to have run, since tipsView is assigned there. Null or empty text hides the
     * view entirely (GONE) rather than leaving a blank line; any other text is shown and made
     * visible.
     */
    public void setTips(String message) {
        if (!TextUtils.isEmpty(message)) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(message);
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }
}
