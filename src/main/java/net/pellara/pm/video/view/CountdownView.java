/*
 * Shows a large whole-seconds countdown. startCountdown makes the view visible and posts a tick
 * every second, and each tick lowers and shows the remaining count. When the count reaches zero
 * the view hides and reports finish, while cancel removes the pending tick and hides the view.
 */
package net.pellara.pm.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 拍摄倒计时：显示剩余秒数，到时回调
 */
public class CountdownView extends TextView {

    /**
     * Countdown length in milliseconds; zero or less means no countdown, per hasCountdown.
     */
    private int value;
    private int remaining;
    private boolean counting;
    private CountdownFinishListener listener;
    private final Runnable tick = this::onTick;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        setVisibility(GONE);
    }

    public void setOnCountdownFinishListener(CountdownFinishListener listener) {
        this.listener = listener;
    }

    /**
     * @param value 倒计时毫秒数，0 为不倒计时
     */
    public void setValue(int value) {
        this.value = value;
    }

    public boolean hasCountdown() {
        return value > 0;
    }

    public boolean isCounting() {
        return counting;
    }

    public void startCountdown() {
        // Removing a pending tick first keeps a restart from running two tick chains at once.
        removeCallbacks(tick);
        counting = true;
        // Integer division drops partial seconds: 3500 shows 3, then 2, then 1, and finishes after
        // three seconds; a value under 1000 shows 0 and finishes after one second.
        remaining = value / 1000;
        setText(String.valueOf(remaining));
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onCountdownStart();
        }
        postDelayed(tick, 1000);
    }

    private void onTick() {
        remaining--;
        if (remaining > 0) {
            setText(String.valueOf(remaining));
            postDelayed(tick, 1000);
            return;
        }
        counting = false;
        setVisibility(GONE);
        if (listener != null) {
            listener.onCountdownFinish();
        }
    }

    /**
     * @param notify 是否回调取消
     */
    public void cancel(boolean notify) {
        removeCallbacks(tick);
        counting = false;
        setVisibility(GONE);
        if (notify && listener != null) {
            listener.onCountdownCancel();
        }
    }

    public void stopCountdown(boolean notify) {
        cancel(notify);
    }

    public interface CountdownFinishListener {
        void onCountdownFinish();

        void onCountdownStart();

        void onCountdownCancel();
    }
}
