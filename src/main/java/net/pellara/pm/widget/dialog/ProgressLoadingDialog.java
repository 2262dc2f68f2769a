/*
 * Shows a progress dialog whose tip text starts as the constructor's message and can be replaced
 * through setTips. The spin animation is prepared in createView but started only from show.
 * dismiss stops the animation and sets the tip text to 0%.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.http.okhttp.utils.Platform;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class ProgressLoadingDialog extends BaseAlertDialog<ProgressLoadingDialog> {

    private ImageView spinner;
    private TextView tipsView;
    private Animation rotateAnimation;
    private final String message;

    public ProgressLoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        setShowLoading(false);
    }

    /**
     * Clears any running animation before starting again, so each show restarts the spin from its
     * beginning. Does nothing if createView has not built the animation yet.
     */
    private void startRotation() {
        if (rotateAnimation != null) {
            spinner.clearAnimation();
            spinner.startAnimation(rotateAnimation);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.dialog_progress_loading, null);
        spinner = view.findViewById(R.id.loading_img);
        tipsView = view.findViewById(R.id.load_tips);
        tipsView.setText(message);
        // Loaded but not started here; show starts it through startRotation.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim_rotate);
        rotateAnimation.setRepeatCount(-1);
        return view;
    }

    @Override
    public void onViewReady() {

    }

    /**
     * Needs createView first, since tipsView is assigned there. Null or empty text hides the tip;
     * any other text is shown and made visible.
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
        if (tipsView != null) {
            tipsView.setText("0%");
        }
    }

    @Override
    public void show() {
        super.show();
        // startRotation is handed to Platform's executor instead of being called inline.
        Platform.get().execute(this::startRotation);
    }
}
