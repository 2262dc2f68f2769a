/*
 * Recycler view that, each time scrolling stops with the adapter's last item fully visible, sets
 * scrolledToEnd and asks the listener to load more.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 翻页列表: 停在最后一项时请求加载更多, 并记下是否已滑到末尾
 */
public class HorizontalRecyclerView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set here but never cleared here; callers reset it with setScrolledToEnd.
     */
    private boolean scrolledToEnd;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public boolean isScrolledToEnd() {
        return scrolledToEnd;
    }

    public void setScrolledToEnd(boolean scrolledToEnd) {
        this.scrolledToEnd = scrolledToEnd;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only linear layout managers are handled, since the last-visible lookup comes from that
        // class.
        if (state != SCROLL_STATE_IDLE || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // last is -1 when no item is fully visible, which the check excludes; with 20 items it
        // fires once position 19 is fully shown.
        if (last >= 0 && last == getAdapter().getItemCount() - 1) {
            scrolledToEnd = true;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
