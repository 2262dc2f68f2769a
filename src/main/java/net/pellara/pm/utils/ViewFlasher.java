/*
 * Runs one blink cycle over a group of views through a Handler. startFlashing or resumeFlashing
 * makes the views visible and, after 2000 ms, posts showTask. That starts an endlessly repeating
 * 1000 ms fade-out on every view, and 500 ms later hideTask stops the fade and sets every view
 * GONE. Nothing reposts after the hide, so the views stay gone until flashing is started again.
 */
package net.pellara.pm.utils;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description:View闪动
 */
public class ViewFlasher {
    /**
     * A Handler built without a Looper argument binds to the creating thread's Looper, so this
     * object must be constructed on a Looper thread.
     */
    private FlashHandler flashHandler = new FlashHandler();
    private List<View> views = new ArrayList<>();
    private AlphaAnimation fadeAnimation;

    /**
     * Both tasks post a message rather than acting directly, so all view changes go through
     * handleMessage.
     */
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            flashHandler.obtainMessage(1).sendToTarget();
        }
    };

    private Runnable showTask = new Runnable() {
        @Override
        public void run() {
            flashHandler.obtainMessage(2).sendToTarget();
        }
    };

    private void scheduleBlink() {
        stopBlink();
        flashHandler.removeCallbacks(hideTask);
        flashHandler.removeCallbacks(showTask);
        // Clearing every pending runnable and message makes repeated calls restart the 2000 ms
        // delay instead of stacking cycles.
        flashHandler.removeCallbacksAndMessages(null);
        flashHandler.removeMessages(1);
        flashHandler.removeMessages(2);
        flashHandler.postDelayed(showTask, 2000);
    }

    private void startBlink() {
        stopBlink();
        // The animation fades alpha from 1 to 0 over 1000 ms, repeats without end and keeps its
        // last frame.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1000);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setRepeatCount(Animation.INFINITE);

        for (View view : views) {
            view.startAnimation(fadeAnimation);
        }
        // The hide is posted halfway through the first fade.
        flashHandler.postDelayed(hideTask, 500);
    }

    private void stopBlink() {
        // Stop the animation
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            // Nulling the field keeps a later stopBlink from cancelling an animation twice.
            fadeAnimation = null;
        }
        for (View view : views) {
            // clearAnimation returns each view to its normal drawing, without the faded alpha.
            view.clearAnimation();
        }
    }

    /**
     * Returns this so that calls can be chained; the views are kept until clear() is called.
     */
    public ViewFlasher addView(View view) {
        views.add(view);
        return this;
    }

    public void showAll() {
        stopBlink();
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void startFlashing() {
        for (View view : views) {
            // Only GONE views are made visible again; INVISIBLE views are left as they are.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        }
        scheduleBlink();
    }

    public void resumeFlashing() {
        for (View view : views) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        }
        scheduleBlink();
    }

    public void clear() {
        views.clear();
        // Removes all pending tasks and messages, so no hide or show runs after clearing.
        flashHandler.removeCallbacksAndMessages(null);
    }

    private class FlashHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 hides the views and message 2 starts the fade; any other value is ignored.
            switch (msg.what) {
                case 1: // hide
                    stopBlink();
                    for (View view : views) {
                        view.setVisibility(View.GONE);
                    }
                    break;
                case 2: // show
                    startBlink();
                    break;
            }
        }

    }

}
