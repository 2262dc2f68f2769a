/*
 * A recording progress bar that redraws itself on every frame. onDraw first paints the rounded
 * background track. It then paints each stored segment in its own color, with a round dot at its
 * end. While the state is START it adds a live stretch that grows with elapsed wall-clock time,
 * and finally it paints the handle. The horizontal scale is pixels per millisecond, measured width
 * divided by totalDuration. setCurrentState and setProceedingSpeed start or stop that growth and
 * scale its rate, while the segment list is read under the view's own monitor.
 */
package net.pellara.pm.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.LinkedList;

import net.pellara.pm.utils.DensityUtils;

/**
 * @brief 显示当前进度条的View
 */
public class AudioProgressBar extends View {
    /**
     * Paints and rectangles are created once in initView and reused by every onDraw, so drawing a
     * frame allocates nothing.
     */
    private Paint handlePaint;
    private Paint progressPaint;
    private Paint thumbPaint;
    private Paint backgroundPaint;
    private RectF backgroundRect;
    private RectF handleRect;
    private RectF progressRect;
    /**
     * 滑块宽度、y轴高度
     */
    private int handleWidth, barHeight;
    /**
     * 绘制的矩形圆角半径
     */
    private float cornerRadius;
    /**
     * 进度条厚度
     */
    private int barThickness;
    /**
     * X轴变化，用于控制滑块绘制
     */
    private float progressOffset;
    /**
     * 最后一次绘制时间
     */
    private long lastDrawTime;
    /**
     * 进度条分段链表
     */
    private final LinkedList<ProgressSegment> segments = new LinkedList<>();
    /**
     * 是否显示滑块
     */
    private boolean showHandle = true;
    /**
     * 进度条的总时长, ms
     */
    private float totalDuration = 15000;
    /**
     * 像素总时长比
     */
    private float pixelsPerMs;

    /**
     * Copy of pixelsPerMs, refreshed in onDraw and setTotalTime; the live stretch grows by this
     * ratio.
     */
    private float savedPixelsPerMs;

    /**
     * 当前状态
     */
    private volatile State state = State.PAUSE;

    /**
     * 播放速度
     */
    private double speedFactor = 1;

    /**
     * Every constructor runs initView, so the context passed in must be an Activity, because
     * setTotalTime casts it.
     */
    public AudioProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public AudioProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All sizes are converted from dp. The corner radius is half the bar thickness, so a 12 dp bar
     * gets 6 dp radius and fully rounded ends.
     */
    private void initView(Context context) {
        handlePaint = new Paint();
        progressPaint = new Paint();
        thumbPaint = new Paint();
        backgroundPaint = new Paint();

        backgroundRect = new RectF();
        handleRect = new RectF();
        progressRect = new RectF();

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#ffffff"));

        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#4D6AF3"));

        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.parseColor("#FFC10A"));

        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#ffffff"));

        handleWidth = DensityUtils.dp2px(context, 12);
        barHeight = DensityUtils.dp2px(context, 24);
        barThickness = DensityUtils.dp2px(context, 12);
        cornerRadius = (barThickness * 1.0f) / 2;

        // Starts at 15000 ms and seeds the scale from the screen width until the first onDraw
        // replaces it with the measured width.
        setTotalTime(context, 15000);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // Falls back to the framework minimum only while barHeight is still 0, before initView has
        // set it.
        return barHeight == 0 ? super.getSuggestedMinimumHeight() : barHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Elapsed time is measured from lastDrawTime, which is written only at the end of the
        // previous onDraw.
        final long currentTime = System.currentTimeMillis();
        // 至于时长更新
        pixelsPerMs = getMeasuredWidth() / totalDuration;
        savedPixelsPerMs = pixelsPerMs;

        int left = 0;
        // Y轴上下的间距
        int top = (int) (barHeight / 2 - cornerRadius);
        int bottom = (int) (barHeight / 2 + cornerRadius);

        // 首先绘制背景进度条
        backgroundRect.bottom = bottom;
        backgroundRect.top = top;
        backgroundRect.left = left;
        backgroundRect.right = getMeasuredWidth();

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);

        // 记录上最右侧的X坐标
        int lastRight = 0;
        // The segment list is iterated under the view's monitor, so any code that changes it must
        // hold the same lock.
        synchronized (this) {
            // 在绘制当前进度条
            if (!segments.isEmpty()) {
                int paintColor = progressPaint.getColor();
                float lastPosition = 0;
                for (ProgressSegment segment : segments) {
                    progressPaint.setColor(segment.getColor());

                    // Segment positions are cumulative milliseconds, so each piece spans the
                    // difference to the previous one. At 0.072 px/ms, positions 3000 and 7500 end
                    // at x = 216 and x = 540.
                    lastRight = (int) ((segment.getPosition() - lastPosition) * pixelsPerMs + lastRight);

                    // Keeps a segment list longer than totalDuration from drawing past the track.
                    if (lastRight > getMeasuredWidth()) {
                        // 使用超过总长,视为总长
                        lastRight = getMeasuredWidth();
                    }

                    progressRect.left = left;
                    progressRect.top = top;
                    progressRect.right = lastRight;
                    progressRect.bottom = bottom;

                    // 绘制线段
                    canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
                    // 圆
                    canvas.drawCircle(lastRight, top + cornerRadius, cornerRadius, thumbPaint);
                    // 设置下一次的起点
                    left = lastRight;

                    lastPosition = segment.getPosition();
                }
                // Restores the color set by setBarColor, which the per-segment colors overwrote.
                progressPaint.setColor(paintColor);
            }
        }

        if (state == State.START) {
            // Growth is scale times elapsed time divided by speedFactor. At 1080 px over 15000 ms
            // (0.072 px/ms), 16 ms adds about 1.15 px at speed 1 and about 0.58 px at speed 2.
            progressOffset += (savedPixelsPerMs * (currentTime - lastDrawTime)) / speedFactor;
            progressRect.left = lastRight;
            progressRect.top = top;
            // The live stretch is clamped so it never extends past the measured width.
            progressRect.right = (lastRight + progressOffset <= getMeasuredWidth() ? lastRight + progressOffset : getMeasuredWidth());
            progressRect.bottom = bottom;
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        }
        if (showHandle) {
            handleRect.top = 0;
            handleRect.bottom = barHeight;
            // 绘制滑块
            if (state == State.START) {
                // While running, the handle rides the tip of the live stretch, and its right edge
                // is clamped to the width.
                handleRect.left = lastRight + progressOffset;
                handleRect.right = handleRect.left + handleWidth > getMeasuredWidth() ? getMeasuredWidth() : handleRect.left + handleWidth;
            } else {
                // Otherwise the handle sits at the end of the last drawn segment, or at 0 with no
                // segments.
                handleRect.left = lastRight;
                handleRect.right = handleRect.left + handleWidth;
            }

            // Radius of half the handle width gives the handle semicircular ends.
            canvas.drawRoundRect(handleRect, handleWidth / 2, handleWidth / 2, handlePaint);
        }

        lastDrawTime = System.currentTimeMillis();
        // Requests another draw right away, so the view redraws continuously whatever the state.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; the view is always barHeight tall and takes the full width
        // offered.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight);
    }

    public void setBarColor(int color) {
        progressPaint.setColor(color);
    }

    /**
     * state is volatile, so a value written here from another thread is seen by the next onDraw.
     */
    public void setCurrentState(State state) {
        this.state = state;
        if (state == State.PAUSE) {
             progressOffset = savedPixelsPerMs;
        }
    }

    public void setProceedingSpeed(double rate) {
        this.speedFactor = rate;
    }

    /**
     * Requires an Activity context for the cast below. The screen-width ratio computed here is
     * only used until onDraw recomputes it from the measured width.
     */
    public void setTotalTime(Context context, long time) {
        totalDuration = time;
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        pixelsPerMs = mDisplayMetrics.widthPixels / totalDuration;
        savedPixelsPerMs = pixelsPerMs;
    }

    public enum State {
        START,
        PAUSE
    }

    /**
     * One recorded piece: position is its cumulative end time in ms, and color is what its fill is
     * drawn with.
     */
    private class ProgressSegment {
        private long position;
        private int color;

        public long getPosition() {
            return position;
        }

        public int getColor() {
            return color;
        }
    }
}
