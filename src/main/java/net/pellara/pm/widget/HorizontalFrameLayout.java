/*
 * Frame layout that watches each touch in dispatchTouchEvent, compares the up point with the down
 * point and reports one swipe direction to its listener. It always passes the event on, so
 * children handle touches as usual.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 识别上下左右的滑动并回调, 不拦截子视图的触摸
 */
public class HorizontalFrameLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private SimpleOnSwipeListener scrollListener;

    public HorizontalFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three times the system touch slop, so only deliberate swipes count.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setScrollListener(SimpleOnSwipeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && scrollListener != null) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // Horizontal wins only when its distance exceeds the vertical one; otherwise vertical
            // is checked against the same threshold, and small moves report nothing.
            if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop) {
                // Negative dx means the finger moved left: down at x 500 and up at 300 is a left
                // swipe.
                if (dx < 0) {
                    scrollListener.onSwipeLeft();
                } else {
                    scrollListener.onSwipeRight();
                }
            } else if (Math.abs(dy) > touchSlop) {
                if (dy < 0) {
                    scrollListener.onSwipeUp();
                } else {
                    scrollListener.onSwipeDown();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Class with empty methods, so a listener overrides only the directions it needs.
     */
    public static class SimpleOnSwipeListener {
        public void onSwipeUp() {
        }

        public void onSwipeDown() {
        }

        public void onSwipeLeft() {
        }

        public void onSwipeRight() {
        }
    }
}
