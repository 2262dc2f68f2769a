/*
 * A one-line loading indicator: a horizontal line at the top of the view whose two ends are pulled
 * in by the same offset from each side. Once the view is measured, start() runs a repeating
 * animator that moves the offset from a third of the width toward a twentieth of that, widening
 * the line, and redraws on each frame. requestStop() only sets a flag; the update handler cancels
 * the animator once the offset nears its target, and the end listener hides the line by switching
 * to a transparent color.
 */
package net.pellara.pm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class BufferLineView extends View{

    private int idleColor = 0x00000000;
    private int runningColor = Color.WHITE;
    private int defaultColor = Color.LTGRAY;

    private Paint paint;

    private int viewWidth = 0;
    private int viewHeight = 1;

    private int animatedOffset = 200;
    private int targetOffset = 0;

    private ValueAnimator animator;
    private boolean stopRequested = false;

    public BufferLineView(Context context) {
        this(context, null);
    }

    public BufferLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BufferLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint(context);
    }


    private void updateOffset(ValueAnimator animation) {
        animatedOffset = (Integer) animation.getAnimatedValue();
        // Stopping waits until the offset is within 10 pixels of its target, so the line ends near
        // full width; for example, a width of 600 gives offsets from 200 down to 10, and the stop
        // happens below 20.
        if (stopRequested && animatedOffset < targetOffset + 10) {
            animator.cancel();
        } else {
            invalidate();
        }
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setColor(idleColor);
    }

    public void start() {
        if (animator == null) {
            animator = new ValueAnimator();
            // The range is fixed here, so calling start before the first measure keeps the initial
            // 200 to 0 range.
            animator.setIntValues(animatedOffset, targetOffset);
            animator.setDuration(400);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener((animation) -> updateOffset(animation));
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    paint.setColor(runningColor);
                }

        

                @Override
                public void onAnimationEnd(Animator animation) {
                    paint.setShader(null);
                    paint.setColor(idleColor);

                    invalidate();
                }
            });
        }
        if (animator.isRunning()) {
            return;
        }
        stopRequested = false;
        animator.start();
    }

    public void requestStop() {
        stopRequested = true;
    }

    public void release() {
        stopRequested = false;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line is drawn at y 0, with a stroke width equal to the view height.
        canvas.drawLine(animatedOffset, 0, viewWidth - animatedOffset, 0, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        animatedOffset = viewWidth / 3;
        targetOffset = animatedOffset / 20;

        paint.setStrokeWidth(viewHeight);
    }

}
