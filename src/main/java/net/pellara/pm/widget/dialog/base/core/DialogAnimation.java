/*
 * Base for enter and exit animations: a subclass builds the Animator for a view, and start applies
 * the shared duration, starts it, and runs an optional callback once it ends.
 */
package net.pellara.pm.widget.dialog.base.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 对话框内容的进入/退出动画
 */
public abstract class DialogAnimation {
    protected long duration = 300;

    protected abstract Animator createAnimator(View view);

    public void start(View view, Runnable onEnd) {
        Animator animator = createAnimator(view);
        animator.setDuration(duration);
        if (onEnd != null) {
            // Android also calls onAnimationEnd after a cancel, so onEnd runs for cancelled
            // animations too.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animator.start();
    }
}
