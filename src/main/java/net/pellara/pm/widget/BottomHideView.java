/*
 * Slides its child view off the bottom edge when touch-driven nested content scrolls down, and
 * brings it back when the content scrolls up. onStartNestedScroll measures the slide distance once
 * and accepts only vertical scrolls. onNestedPreScroll then picks hide or show from the scroll
 * delta. Both animations share the animating flag so that a new one is not begun while another
 * runs, and a cancelled animation starts the opposite one.
 */
package net.pellara.pm.widget;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import net.pellara.pm.utils.LogUtils;

public class BottomHideView extends CoordinatorLayout.Behavior<View> {

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Distance from the child's top to the parent's bottom; it is zero until first measured and is
     * not recomputed afterwards.
     */
    private float hideDistance;

    private boolean animating;

    public BottomHideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private void hide(final View view) {
        ViewPropertyAnimator animator = view.animate().translationY(hideDistance)
                .setInterpolator(interpolator).setDuration(500);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Invisible rather than gone, so the show branch in onNestedPreScroll, which
                // checks for INVISIBLE, can find it again.
                view.setVisibility(View.INVISIBLE);
                animating = false;
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                show(view);
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    private void show(final View view) {
        ViewPropertyAnimator animator = view.animate().translationY(0).
                setInterpolator(interpolator).setDuration(500);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                animating = true;
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                hide(view);
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed,
                                  int dyConsumed, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, consumed, type);
        LogUtils.logDebug("scroll == dy = ",""+dyConsumed);
        // 0: touch scroll
        if (type == 0) {
            // Movements of one pixel or less either way are ignored; for example, a delta of 5 on
            // a visible, idle child hides it, and -5 on an invisible child shows it.
            if (dyConsumed > 1 && !animating && child.getVisibility() == View.VISIBLE) {
                hide(child);
            } else if (dyConsumed < -1 && !animating && child.getVisibility() == View.INVISIBLE){
                show(child);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                          View target, int nestedScrollAxes, int type) {
        // Measured only while the child is visible; for example, a parent height of 1920 and a
        // child y of 1800 give a 120 pixel slide, moving the child's top to the parent's bottom
        // edge.
        if (child.getVisibility() == View.VISIBLE && hideDistance == 0) {
            hideDistance = coordinatorLayout.getHeight() - child.getY();
        }
        // 2: vertical scroll axis
        return (nestedScrollAxes & 2) != 0;
    }
}
