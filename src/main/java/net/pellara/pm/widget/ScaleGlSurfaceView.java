/*
 * A GL surface view that turns two-finger pinches into a scale clamped to 0..1 and one-finger taps
 * into raw screen coordinates. Both are reported to a ScaleListener. The view's own
 * OnTouchListener routes each event to the scale detector or the tap detector by pointer count.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Description : 可以缩放的GlSurfaceView
 */

public class ScaleGlSurfaceView extends GLSurfaceView
        implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener {

    /**
     * Starts at 0, so a fresh view reports growth from 0 as the user pinches outward.
     */
    private float scale;
    private float lastScaleFactor;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private ScaleListener listener;

    public ScaleGlSurfaceView(Context context) {
        super(context);
        initDetectors();
    }

    public ScaleGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetectors();
    }

    private void initDetectors() {
        scaleDetector = new ScaleGestureDetector(getContext(), this);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap(e.getRawX(), e.getRawY());
                }
                return true;
            }
        });
        setOnTouchListener(this);
    }


    /**
     * Sets the baseline that the first onScale subtracts from.
     */
    @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastScaleFactor = detector.getScaleFactor();
        return true;
    }

    /**
     * Returning false keeps the detector from accepting the event, so getScaleFactor stays
     * relative to the gesture's start, and the difference from the last value is the step. Factors
     * 1.0, 1.2 and 1.5 add 0.2 and then 0.3.
     */
    @Override public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float change = scaleFactor - lastScaleFactor;
        scale += change;
        lastScaleFactor = detector.getScaleFactor();
        if (scale < 0) {
            scale = 0;
        }
        if (scale > 1) {
            scale = 1.0f;
        }
        if (listener != null) {
            listener.onScaleChanged(scale);
        }
        return false;
    }

    @Override public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every event, so the surface consumes all touches.
        if (event.getPointerCount() >= 2) {
            scaleDetector.onTouchEvent(event);
        } else if (event.getPointerCount() == 1) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    public void setOnTouchAndScaleListener(ScaleListener listener) {
        this.listener = listener;
    }

    public interface ScaleListener {

        void onScaleChanged(float scaleFactor);

        void onSingleTap(float rawX, float rawY);
    }
}
