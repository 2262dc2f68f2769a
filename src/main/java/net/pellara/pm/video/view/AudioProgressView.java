/*
 * Draws a recording timeline: a background bar, one colored block per recorded section and a white
 * cursor that advances by real elapsed time while recording or playing. setRecordState opens
 * sections or rewinds, and onSectionDecreased drops the last section. onDraw moves the position,
 * extends the open section, reports the position to the listener and keeps scheduling frames until
 * totalTime is reached.
 */
package net.pellara.pm.video.view;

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
 * 配音进度：已录的各段、当前位置，录音或播放时随时间前进并回调位置
 */
public class AudioProgressView extends View {

    public enum RecordState {
        START, PAUSE, PLAY, DELETE
    }

    private final Paint backgroundPaint = new Paint();
    private final Paint sectionPaint = new Paint();
    private final Paint cursorPaint = new Paint();
    /**
     * Each entry is {startMs, endMs}; the last one is extended while state is START.
     */
    private final LinkedList<long[]> sections = new LinkedList<>();
    private RecordState state = RecordState.PAUSE;
    /**
     * Kept at least 1 so the per-millisecond width in onDraw never divides by zero.
     */
    private long totalTime = 1;
    private long position;
    private long lastFrame;
    private OnPlayProgressListener listener;

    public AudioProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#33FFFFFF"));
        sectionPaint.setColor(Color.parseColor("#FE2C55"));
        cursorPaint.setColor(Color.WHITE);
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = Math.max(1, totalTime);
        invalidate();
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        this.listener = listener;
    }

    public void setRecordState(RecordState state) {
        if (state == RecordState.START) {
            // Starting opens a zero-length section at the current position, which onDraw then
            // grows; onDraw relies on this entry existing while state is START.
            sections.add(new long[]{position, position});
        } else if (state == RecordState.DELETE && !sections.isEmpty()) {
            // DELETE only moves the cursor back to the last section's start; the section itself
            // stays until onSectionDecreased removes it.
            position = sections.getLast()[0];
        }
        this.state = state;
        // Resetting the frame clock here keeps paused time from being added when drawing resumes.
        lastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    /**
     * 录音器删除了最后一段
     */
    public void onSectionDecreased() {
        if (!sections.isEmpty()) {
            position = sections.removeLast()[0];
        }
        state = RecordState.PAUSE;
        // postInvalidate lets this callback come from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == RecordState.START || state == RecordState.PLAY) {
            long now = SystemClock.uptimeMillis();
            // Elapsed time is added and capped: lastFrame 1000, now 1016 and position 5000 give
            // 5016, but never more than totalTime.
            position = Math.min(totalTime, position + now - lastFrame);
            lastFrame = now;
            if (state == RecordState.START) {
                sections.getLast()[1] = position;
            }
            if (listener != null) {
                listener.onPlayProgress(position);
            }
            // Frames stop being requested once the end is reached, so the loop halts by itself.
            if (position < totalTime) {
                postInvalidateOnAnimation();
            }
        }
        // With width 1000 and totalTime 15000, a position of 7500 ms maps to x = 500.
        float perMs = getWidth() / (float) totalTime;
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        for (long[] section : sections) {
            canvas.drawRect(section[0] * perMs, 0, section[1] * perMs, getHeight(), sectionPaint);
        }
        float x = position * perMs;
        canvas.drawRect(x - 2, 0, x + 2, getHeight(), cursorPaint);
    }

    public interface OnPlayProgressListener {
        void onPlayProgress(long position);
    }
}
