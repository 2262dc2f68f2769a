/*
 * Draws a thin recording progress bar: a fill up to the current time, a marker at firstPointTime,
 * and a white tick at each break point. Break points hold the cumulative recorded time at each
 * segment end. While the state is START, currentTime adds the real time elapsed since
 * setCurrentState, divided by speed, and onDraw keeps scheduling frames until the bar is full. All
 * times share one unit with totalTime and are scaled by width divided by totalTime.
 */
package net.pellara.pm.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.LinkedList;

/**
 * 分段录制进度条：已录各段、分段点、最短时长标记，录制中按录制速度前进
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint breakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint firstPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedList<Long> breakPoints = new LinkedList<>();
    private State state = State.PAUSE;
    /**
     * Starts at 1, and setTotalTime keeps it at least 1, so the per-unit scale never divides by
     * zero.
     */
    private long totalTime = 1;
    private long firstPointTime;
    /**
     * Elapsed real time is divided by this value: 1000 ms at speed 2.0 adds 500, and at 0.5 it
     * adds 2000.
     */
    private double speed = 1.0;
    /**
     * Reset on every state change; only used while the state is START.
     */
    private long startedAt;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.parseColor("#FE2C55"));
        breakPaint.setColor(Color.WHITE);
        firstPointPaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    public void setTotalTime(Context context, long totalTime) {
        this.totalTime = Math.max(1, totalTime);
        invalidate();
    }

    public void setFirstPointTime(long firstPointTime) {
        this.firstPointTime = firstPointTime;
        invalidate();
    }

    public void setProceedingSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Every call restarts the elapsed clock. On PAUSE the fill falls back to the last break point,
     * so a segment stays drawn only if its end was added with addBreakPoint.
     */
    public void setCurrentState(State state) {
        this.state = state;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    /**
     * Times are cumulative, and the last one is the base for currentTime; the order is not
     * checked.
     */
    public void addBreakPoint(long time) {
        breakPoints.add(time);
        invalidate();
    }

    public void addBreakPointTime(long time) {
        addBreakPoint(time);
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.removeLast();
        }
        invalidate();
    }

    /**
     * Keeps totalTime, firstPointTime and speed.
     */
    public void reset() {
        state = State.PAUSE;
        breakPoints.clear();
        invalidate();
    }

    /**
     * Example: last break point 3000, START 1000 ms ago, speed 0.5 gives 3000 + 2000 = 5000,
     * capped at totalTime.
     */
    private long currentTime() {
        long time = breakPoints.isEmpty() ? 0 : breakPoints.getLast();
        if (state == State.START) {
            time += (long) ((SystemClock.uptimeMillis() - startedAt) / speed);
        }
        return Math.min(time, totalTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 6 dp high unless the parent's height spec sets another size.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 1080 and totalTime 15000 give 0.072 px per time unit.
        float perMs = getWidth() / (float) totalTime;
        int height = getHeight();
        canvas.drawRect(0, 0, currentTime() * perMs, height, progressPaint);
        // The marker is drawn only strictly inside the bar, so a value of 0 hides it.
        if (firstPointTime > 0 && firstPointTime < totalTime) {
            float x = firstPointTime * perMs;
            canvas.drawRect(x, 0, x + 4, height, firstPointPaint);
        }
        for (long point : breakPoints) {
            float x = point * perMs;
            // Each tick is 2 px wide and ends exactly at its point.
            canvas.drawRect(x - 2, 0, x, height, breakPaint);
        }
        // Schedules the next frame only while recording and below totalTime, so the animation
        // stops once the bar is full.
        if (state == State.START && currentTime() < totalTime) {
            postInvalidateOnAnimation();
        }
    }
}
