// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: a FrameLayout whose last child
// (the surface) slides sideways by drag, or by open()/close(), to show the view added for that edge beneath it.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {
    /**
     * Only the Left and Right edges exist in this stub; the library's DragEdge also has Top and
     * Bottom.
     */
    public enum DragEdge {
        Left, Right
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final Map<DragEdge, View> mDragEdges = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private final List<OnLayout> mOnLayoutListeners = new ArrayList<>();
    private final ViewDragHelper mDragHelper;
    private DragEdge mCurrentDragEdge = DragEdge.Right;
    private boolean mOpen;
    private boolean mMoving;

    public SwipeLayout(Context context, AttributeSet attrs) {
        // Unlike the library, this stub reads no SwipeLayout XML attributes, such as drag_edge or
        // show_mode. Edges come only from addDrag.
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && !mDragEdges.isEmpty();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getDragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (left < 0 && mDragEdges.containsKey(DragEdge.Right)) {
                    mCurrentDragEdge = DragEdge.Right;
                } else if (left > 0 && mDragEdges.containsKey(DragEdge.Left)) {
                    mCurrentDragEdge = DragEdge.Left;
                }
                int distance = getDragDistance();
                return mCurrentDragEdge == DragEdge.Right ? Math.max(-distance, Math.min(0, left))
                        : Math.max(0, Math.min(distance, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                onSurfaceMoved(true);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The library also calls each listener's onHandRelease on release; this stub calls
                // no listener here. It only settles open or closed, at half the edge width when
                // there is no velocity.
                float velocity = mCurrentDragEdge == DragEdge.Right ? -xvel : xvel;
                boolean open = velocity > 0 || (velocity == 0 && Math.abs(releasedChild.getLeft()) > getDragDistance() / 2);
                if (open) {
                    open(true, true);
                } else {
                    close(true, true);
                }
            }
        });
    }

    public void addDrag(DragEdge dragEdge, View child) {
        mDragEdges.put(dragEdge, child);
        if (child.getParent() == null) {
            addView(child, 0);
        }
        mCurrentDragEdge = dragEdge;
        requestLayout();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void addSwipeListener(SwipeListener l) {
        mSwipeListeners.add(l);
    }

    public void addOnLayoutListener(OnLayout l) {
        mOnLayoutListeners.add(l);
    }

    private int getDragDistance() {
        View bottom = mDragEdges.get(mCurrentDragEdge);
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int openLeft() {
        return mCurrentDragEdge == DragEdge.Right ? -getDragDistance() : getDragDistance();
    }

    public void open(boolean smooth, boolean notify) {
        moveSurface(openLeft(), smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveSurface(0, smooth, notify);
    }

    private void moveSurface(int left, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth) {
            if (mDragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
            onSurfaceMoved(notify);
        }
    }

    /** Tells the listeners of the start of a move from open or closed, and of its end at open or closed. */
    private void onSurfaceMoved(boolean notify) {
        View surface = getSurfaceView();
        int left = surface.getLeft();
        boolean closed = left == 0;
        boolean opened = !closed && left == openLeft();
        boolean starting = !mMoving && !closed && !opened;
        if (notify) {
            // The library also calls onUpdate on every move. This stub reports only the start and
            // end callbacks.
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                if (starting) {
                    if (mOpen) {
                        l.onStartClose(this);
                    } else {
                        l.onStartOpen(this);
                    }
                } else if (opened && !mOpen) {
                    l.onOpen(this);
                } else if (closed && mOpen) {
                    l.onClose(this);
                }
            }
        }
        mMoving = !closed && !opened;
        if (closed || opened) {
            mOpen = opened;
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = mDragHelper.shouldInterceptTouchEvent(ev);
        if (intercept && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING || super.onTouchEvent(event);
    }

    /** The edge views lie at their side under the surface, which keeps its open or closed place. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Edge views stay fixed at their side, as in the library's LayDown mode. The library's
        // default PullOut mode, where they slide in with the surface, is not offered here.
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        for (Map.Entry<DragEdge, View> edge : mDragEdges.entrySet()) {
            View view = edge.getValue();
            if (view == surface || view.getParent() != this) {
                continue;
            }
            int l = edge.getKey() == DragEdge.Right ? getWidth() - view.getMeasuredWidth() : 0;
            view.layout(l, view.getTop(), l + view.getMeasuredWidth(), view.getBottom());
        }
        if (surface != null && mOpen) {
            surface.offsetLeftAndRight(openLeft() - surface.getLeft());
        }
        for (OnLayout l : mOnLayoutListeners) {
            l.onLayout(this);
        }
    }
}
