/*
 * A LinearLayoutManager that snaps one item per page through a PagerSnapHelper and reports page
 * events to an optional listener. When attached to a RecyclerView it binds the snap helper and
 * registers a child attach listener there. Each scroll call records its latest delta, and when a
 * child detaches, the sign of that delta tells the listener whether the move went toward later
 * items (zero or positive) or back. When scrolling turns idle and only one child is laid out, the
 * snapped view's position is reported as selected, flagged if it is the last item.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;

/**
 * 分页滚动的LayoutManager
 */

public class ViewPagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper snapHelper;
    /**
     * Last dx or dy passed to a scroll call; read when a child detaches to decide the isNext flag.
     */
    private int scrollDelta;
    private RecyclerView recyclerView;
    private OnPageChangeListener pageListener;

    /**
     * Layout is never reversed, so a positive delta moves toward higher positions.
     */
    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Reports an attach only when the layout holds a single child at that moment.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onPageAttached();
            }

        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A zero or positive last delta reports the detached page with isNext true; a negative
            // one reports false. For example, after dy = 40 the page scrolled off the start is
            // reported as isNext true.
            if (scrollDelta >= 0) {
                if (pageListener != null) {
                    // getPosition reads the adapter position from the view's layout params, so
                    // views without them are skipped.
                    if (view == null || view.getLayoutParams() == null) {
                        return;
                    }
                    pageListener.onPageDetached(view, true, getPosition(view));
                }
            } else if (pageListener != null && view != null && view.getLayoutParams() != null) {
                pageListener.onPageDetached(view, false, getPosition(view));
            }
        }
    };

    /**
     * 外部监听RecyclerView是否滑到了底部
     */
    public void setPageListener(OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Binding here gives paging snap behavior to whichever RecyclerView this manager is
        // attached to.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {

        // 0, 1 and 2 are RecyclerView's idle, dragging and settling scroll states.
        switch (state) {
            // idle
            case 0:

                // The snap helper picks the child closest to the snap point, which becomes the
                // page to report.
                View view = snapHelper.findSnapView(this);
                if (view == null || view.getLayoutParams() == null) {
                    return;
                }

                int position = getPosition(view);
                if (pageListener != null) {
                    // Selection is reported only when a single child is laid out; with 10 items,
                    // position 9 gives isBottom true.
                    if (getChildCount() == 1) {
                        pageListener.onPageSelected(position, position == getItemCount() - 1);
                    }
                }
                break;

            // dragging
            case 1:
                View view1 = snapHelper.findSnapView(this);
                if (view1 == null || view1.getLayoutParams() == null) {
                    return;
                }
                getPosition(view1);
                break;

            // settling
            case 2:
                View view2 = snapHelper.findSnapView(this);
                if (view2 == null || view2.getLayoutParams() == null) {
                    return;
                }
                getPosition(view2);
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating, so detach callbacks fired during this scroll see the new
        // direction.
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same as the vertical case, for horizontal orientation.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public interface OnPageChangeListener {
        void onPageAttached();

        void onPageSelected(int position, boolean isBottom);

        void onPageDetached(View view, boolean isNext, int position);
    }

    /**
     * Empty implementation; subclass it to override only the callbacks you need.
     */
    public static class EmptyPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageAttached() {

        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {

        }

        @Override
        public void onPageDetached(View view, boolean isNext, int position) {

        }
    }

}
