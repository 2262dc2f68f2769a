/*
 * Lets the user drag two thumbs to pick a millisecond range inside absoluteMin..absoluteMax. toX
 * and toValue convert between values and pixels along a track inset by one thumb width at each
 * end. onTouchEvent grabs the nearer thumb on press, moves it while keeping the range at least
 * minShootTime long, and reports changes to the listener. onDraw shades the unselected parts and
 * frames the selection. Set the absolute bounds before the selected values, since the selected
 * setters clamp against them.
 */
package net.pellara.pm.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * 视频裁剪的范围滑块：两个滑块选出起止时间（毫秒），选区不短于最短拍摄时长
 */
public class VideoCutSliderView extends View {

    public enum Thumb {
        MIN, MAX
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb width in pixels, 12dp; it also sets the track inset and the grab distance.
     */
    private final float thumbWidth;
    private long absoluteMin;
    private long absoluteMax = 1;
    private long selectedMin;
    private long selectedMax = 1;
    /**
     * Shown as labels only; they are set separately and are not derived from the selection.
     */
    private long startTime;
    private long endTime;
    private int minShootTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    public VideoCutSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setAbsoluteMinValuePrim(long value) {
        absoluteMin = value;
    }

    public void setAbsoluteMaxValuePrim(long value) {
        absoluteMax = value;
    }

    public void setSelectedMinValue(long value) {
        // Clamps only against the absolute minimum and the other thumb, without the minShootTime
        // gap that dragging keeps.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setStartEndTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setMinShootTime(int minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float toX(long value) {
        float usable = getWidth() - 2 * thumbWidth;
        // Maps linearly onto thumbWidth..width - thumbWidth: width 1000, thumbWidth 36 and range
        // 0..10000 put 5000 at 36 + 928 × 0.5 = 500.
        return thumbWidth + usable * (value - absoluteMin) / Math.max(1, absoluteMax - absoluteMin);
    }

    private long toValue(float x) {
        // Inverse of toX; the width is kept at least 1 so an unmeasured view does not divide by
        // zero. An x outside the track gives values beyond the range, which the move handling
        // clamps.
        float usable = Math.max(1, getWidth() - 2 * thumbWidth);
        return absoluteMin + (long) ((x - thumbWidth) / usable * (absoluteMax - absoluteMin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        if (action == MotionEvent.ACTION_DOWN) {
            float toMin = Math.abs(x - toX(selectedMin));
            float toMax = Math.abs(x - toX(selectedMax));
            // A touch farther than two thumb widths from both thumbs grabs nothing; a tie goes to
            // MIN.
            pressedThumb = Math.min(toMin, toMax) > thumbWidth * 2 ? null : toMin <= toMax ? Thumb.MIN : Thumb.MAX;
            if (pressedThumb == null) {
                // Returning false leaves the gesture unconsumed, so its remaining events are not
                // delivered here.
                return false;
            }
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over the drag once a thumb is held.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            notifyChange(action);
        } else if (action == MotionEvent.ACTION_MOVE && pressedThumb != null) {
            if (pressedThumb == Thumb.MIN) {
                // With minShootTime 3000 and selectedMax 10000, dragging MIN past 7000 stops at
                // 7000.
                selectedMin = Math.max(absoluteMin, Math.min(toValue(x), selectedMax - minShootTime));
            } else {
                selectedMax = Math.min(absoluteMax, Math.max(toValue(x), selectedMin + minShootTime));
            }
            invalidate();
            if (notifyWhileDragging) {
                notifyChange(action);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pressedThumb != null) {
            // Cancel is reported as ACTION_UP, and pressedThumb is cleared only after notifying so
            // the listener still sees which thumb was released.
            notifyChange(MotionEvent.ACTION_UP);
            pressedThumb = null;
            invalidate();
        }
        return true;
    }

    private void notifyChange(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = toX(selectedMin);
        float maxX = toX(selectedMax);
        int height = getHeight();
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawRect(0, 0, minX - thumbWidth, height, paint);
        canvas.drawRect(maxX + thumbWidth, 0, getWidth(), height, paint);
        paint.setColor(Color.parseColor("#FACE15"));
        canvas.drawRect(minX - thumbWidth, 0, minX, height, paint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, height, paint);
        canvas.drawRect(minX, 0, maxX, 4, paint);
        canvas.drawRect(minX, height - 4, maxX, height, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(formatTime(startTime), minX, height - 8, paint);
        // The end label is right-aligned to the max thumb by subtracting its measured width.
        canvas.drawText(formatTime(endTime), maxX - paint.measureText(formatTime(endTime)), height - 8, paint);
    }

    private static String formatTime(long ms) {
        return String.format(Locale.getDefault(), "%.1fs", ms / 1000f);
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(VideoCutSliderView bar, long minValue, long maxValue, int action, boolean isMin,
                                         Thumb pressedThumb);
    }
}
