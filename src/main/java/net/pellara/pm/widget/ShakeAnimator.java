/*
 * Shakes a view on a timer: scheduleShake posts a runnable on the view that plays one rotation and
 * then reposts itself every INTERVAL ms. The loop runs until stopShaking or cancelAnimation
 * removes that runnable.
 */
package net.pellara.pm.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 让 "摇一摇" 按钮每隔一段时间左右摇晃一次
 */
public class ShakeAnimator {
    private static final long INTERVAL = 3000;

    private final View view;
    /**
     * Reposting itself after each shake keeps one post running as a 3000 ms loop.
     */
    private final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            shake();
            view.postDelayed(this, INTERVAL);
        }
    };

    public ShakeAnimator(View view) {
        this.view = view;
    }

    public void scheduleShake() {
        // Removing the runnable first stops a second call from starting a second loop running
        // beside the first. The first shake comes one full interval after the call.
        view.removeCallbacks(shakeRunnable);
        view.postDelayed(shakeRunnable, INTERVAL);
    }

    public void stopShaking() {
        view.removeCallbacks(shakeRunnable);
    }

    public void cancelAnimation() {
        stopShaking();
        // This also stops a rotation that is already playing, not only future ones.
        view.clearAnimation();
    }

    private void shake() {
        RotateAnimation animation = new RotateAnimation(-15, 15,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        // Two full back-and-forth cycles within the 600 ms, pivoting on the view's centre.
        animation.setInterpolator(new CycleInterpolator(2));
        view.startAnimation(animation);
    }
}
