/*
 * Extends the AppBarLayout behavior so that pulling down while the app bar is fully expanded
 * stretches a chosen view's height, then animates it back on release. Growth comes from touches on
 * the app bar when pullToZoom is on, or from unconsumed downward nested scroll when zoomOnScroll
 * is on. setZoomView and setOriginalHeight must be called first, and heights are kept between
 * originalHeight and originalHeight times maxZoomRatio.
 */
package net.pellara.pm.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * 可以下拉放大的App bar layout Behavior
 */

public class ZoomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public boolean pullToZoom = false;
    /**
     * Cap on the zoomView height as a multiple of originalHeight; 2.5 with 300 gives 750.
     */
    private float maxZoomRatio = 2.5f;
    private View zoomView;
    private AppBarLayout appBarLayout;
    private int originalHeight;
    private boolean zoomOnScroll = false;
    private float downX;
    private float downY;

    public ZoomAppBarLayoutBehavior() {
    }

    public ZoomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the overshoot to the current height; dy is negative when pulling down, so 300 - (-20)
     * gives 320. The result is clamped to the allowed range instead of rejected.
     */
    private void applyZoomDelta(int dy, int type) {
        if (zoomView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        float height = lp.height - dy;
        float maxHeight = originalHeight * maxZoomRatio;
        if (height > maxHeight) {
            height = maxHeight;
        }

        if (height < originalHeight) {
            height = originalHeight;
        }
        lp.height = (int) height;
        zoomView.setLayoutParams(lp);
    }

    /**
     * The animated value counts the excess height down to 0; negating it makes zoomToOffset set
     * originalHeight plus that excess.
     */
    private void onRestoreFrame(ValueAnimator animation) {
        float value = (int) animation.getAnimatedValue();
        float diff = -value;

        zoomToOffset(diff);
    }

    private boolean handleZoomTouch(CoordinatorLayout parent, MotionEvent ev) {
        if (!pullToZoom) {
            return false;
        }

        // Zooming only starts while the app bar sits at the top, that is, fully expanded.
        if (appBarLayout != null && appBarLayout.getTop() != 0) {
            return false;
        }

        int mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {

                downX = ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                int moveY = (int) ev.getY();
                float diffY = downY - moveY;

                // Movement within touch slop is ignored; past it, the slop is subtracted so growth
                // starts from zero. Example: slop 8 and a 50 px drag down give diffY -50, then
                // -42, so the height becomes originalHeight + 42.
                if (Math.abs(diffY) > mTouchSlop) {
                    if (diffY > 0) {
                        diffY -= mTouchSlop;

                    } else {
                        diffY += mTouchSlop;
                    }
                    zoomToOffset(diffY);
                    // Returning true consumes the move so the default app bar handling does not
                    // also run.
                    return true;
                }

                break;
            }
            case MotionEvent.ACTION_UP:
                restoreHeight();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 恢复高度
     */
    private void restoreHeight() {
        if (zoomView == null || zoomView.getLayoutParams() == null) {
            return;
        }

        int height = zoomView.getLayoutParams().height;
        if (height == originalHeight) {
            return;
        }

        ValueAnimator anim = new ValueAnimator();
        // Animates the excess height from its current value down to 0 over 234 ms with a
        // decelerating curve.
        anim.setIntValues(height - originalHeight, 0);

        anim.setDuration(234);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(animation -> onRestoreFrame(animation));
        anim.start();
    }

    public ZoomAppBarLayoutBehavior setPullToZoom(boolean v) {
        this.pullToZoom = v;
        return this;
    }

    /**
     * Sets the height from originalHeight, not the current height, so diffY is the gesture's total
     * offset. A height above the maximum leaves the view unchanged instead of clamping, and one
     * below is raised to originalHeight.
     */
    protected void zoomToOffset(float diffY) {
        if (!pullToZoom && !zoomOnScroll) {
            return;
        }
        if (zoomView == null) {
            return;
        }

        int height = (int) (originalHeight - diffY);
        float maxHeight = originalHeight * maxZoomRatio;
        if (height > maxHeight) {
            return;
        }

        if (height < originalHeight) {
            height = originalHeight;
        }

        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);

        // Every nested scroll end returns the view to its original height.
        restoreHeight();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        this.appBarLayout = child;

        // type 0: scroll caused by touch
        if (child.getTop() == 0 && zoomOnScroll && dyUnconsumed < 0 && type == 0) {

            // Only downward overscroll from touch, with the bar expanded, enlarges the view; other
            // scrolls keep the standard collapse handling.
            applyZoomDelta(dyUnconsumed, type);
        } else {

            super.onNestedScroll(coordinatorLayout, child,
                target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        // Zoom handling sees the touch first; the default app bar handling runs only when it is
        // not consumed.
        return handleZoomTouch(parent, ev) || super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {

        this.appBarLayout = child;
        // Accepts every nested scroll whatever its axes, so the later nested scroll callbacks
        // reach this behavior.
        return true;
    }

    public ZoomAppBarLayoutBehavior setMaxZoomRatio(float maxZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        return this;
    }

    public ZoomAppBarLayoutBehavior setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
        return this;
    }

    public ZoomAppBarLayoutBehavior setZoomOnScroll(boolean v) {
        this.zoomOnScroll = v;
        return this;
    }

    public ZoomAppBarLayoutBehavior setZoomView(View v) {
        this.zoomView = v;
        return this;
    }

}
