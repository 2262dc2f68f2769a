/*
 * Plays an enter animation on contentLayout when startShowAnimation is called, and delays the real
 * dismissal until an exit animation ends. A DialogAnimation from the create hooks takes priority
 * over the Animation fields. With neither, dismissal happens at once. Plain dismiss() does not
 * animate; only startDismissAnimation and its two aliases do. The dismissing flag drops repeated
 * dismiss requests until superDismiss runs.
 */
package net.pellara.pm.widget.dialog.base.core;

import android.content.Context;
import android.view.animation.Animation;

/**
 * 带进入/退出动画的对话框: 子类给出 DialogAnimation, 或在字段中放入视图动画
 * (进入: showAnimation/inAnimation, 退出: dismissAnimation/outAnimation/translateAnimation)
 */
public class BaseAnimDialog<T extends BaseAnimDialog<T>> extends BaseDialog<T> {
    protected Animation showAnimation;
    protected Animation dismissAnimation;
    protected Animation inAnimation;
    protected Animation outAnimation;
    protected Animation translateAnimation;
    /**
     * True while an exit animation is running; superDismiss and startShowAnimation reset it.
     */
    private boolean dismissing;

    public BaseAnimDialog(Context context) {
        super(context);
    }

    protected DialogAnimation createEnterAnimation() {
        return null;
    }

    protected DialogAnimation createExitAnimation() {
        return null;
    }

    public void startShowAnimation() {
        dismissing = false;
        // contentLayout is null until onCreate, so an earlier call does nothing.
        if (contentLayout == null) {
            return;
        }
        DialogAnimation animation = createEnterAnimation();
        if (animation != null) {
            animation.start(contentLayout, null);
            return;
        }
        Animation viewAnimation = showAnimation != null ? showAnimation : inAnimation;
        if (viewAnimation != null) {
            // View animations always run for animDuration, whatever duration they were given
            // before.
            viewAnimation.setDuration(animDuration);
            contentLayout.startAnimation(viewAnimation);
        }
    }

    public void startDismissAnimation() {
        if (dismissing) {
            return;
        }
        DialogAnimation animation = createExitAnimation();
        Animation viewAnimation = dismissAnimation != null ? dismissAnimation
            : outAnimation != null ? outAnimation : translateAnimation;
        if (contentLayout == null || (animation == null && viewAnimation == null)) {
            superDismiss();
            return;
        }
        dismissing = true;
        if (animation != null) {
            // The DialogAnimation gets superDismiss to call when it finishes.
            animation.start(contentLayout, this::superDismiss);
            return;
        }
        viewAnimation.setDuration(animDuration);
        // fillAfter holds the last frame until the posted task clears it. The dismissal is timed
        // by a post of animDuration, not by an animation listener.
        viewAnimation.setFillAfter(true);
        contentLayout.postDelayed(() -> {
            contentLayout.clearAnimation();
            superDismiss();
        }, animDuration);
        contentLayout.startAnimation(viewAnimation);
    }

    @Override
    protected void superDismiss() {
        // Resetting the flag lets the dialog animate out again after it is shown again.
        dismissing = false;
        super.superDismiss();
    }

    public void dismissWithAnimation() {
        startDismissAnimation();
    }

    public void animateDismiss() {
        startDismissAnimation();
    }
}
