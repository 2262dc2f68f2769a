/*
 * Runs a focus ring through three states kept in state: 0 idle, 1 focusing, 2 finishing. focus()
 * acts only from idle, and focusSuccess() or focusFail() act only while focusing. After their 200
 * ms shrink, scheduleTask posts resetTask 200 ms later, which clears the background and returns to
 * idle. focusCancel() forces that reset at once from any state.
 */
package net.pellara.pm.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.pellara.pm.R;

public class FocusIndicator extends View {
    private Runnable resetTask = new ResetBackgroundTask();
    private Runnable scheduleTask = new ScheduleResetTask();

    private int state;

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void focus() {
        if (state == 0) {
            setBackgroundResource(R.drawable.icon_focus_focusing);
            animate().withLayer().setDuration(1000).scaleX(1.2f).scaleY(1.2f);
            state = 1;
        }
    }

    public void focusSuccess() {
        if (state == 1) {
            // While state is 2, further focus() calls are ignored until resetTask runs.
            animate().withLayer().setDuration(200).scaleX(1f).scaleY(1f).withEndAction(scheduleTask);
            state = 2;
        }
    }

    public void focusFail() {
        if (state == 1) {
            animate().withLayer().setDuration(200).scaleX(1f).scaleY(1f).withEndAction(scheduleTask);
            state = 2;
        }
    }

    public void focusCancel() {
        animate().cancel();
        removeCallbacks(resetTask);
        // The pending reset is removed first so it cannot fire again after this immediate reset.
        resetTask.run();
        setScaleX(1.f);
        setScaleY(1.f);
    }

    private class ScheduleResetTask implements Runnable {
        @Override
        public void run() {
            postDelayed(resetTask, 200);
        }
    }

    private class ResetBackgroundTask implements Runnable {
        @Override
        public void run() {
            setBackground(null);
            state = 0;
        }
    }
}
