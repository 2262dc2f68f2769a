/*
 * Shows a spinning loading image over an empty tip line that no method here fills in. The spinner
 * starts in createView and keeps rotating until dismiss cancels the animation.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

/**
 * 加载中提示框
 */
public class LoadingDialog extends BaseAlertDialog<LoadingDialog> {

    private TextView tipsView;
    private Animation rotateAnimation;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.dialog_loading, null);
        ImageView loadingImg = view.findViewById(R.id.loading_img);
        tipsView = view.findViewById(R.id.load_tips);
        tipsView.setText("");
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim_rotate);
        // -1 is Animation.INFINITE, so the rotation repeats until it is cancelled.
        rotateAnimation.setRepeatCount(-1);
        loadingImg.startAnimation(rotateAnimation);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss that happens before createView has built the animation.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

}
