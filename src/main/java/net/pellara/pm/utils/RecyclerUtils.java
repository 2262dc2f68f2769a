/*
 * Combines a static scroll helper for RecyclerView with a per-instance cache of views found under
 * a root, so repeated findView calls skip findViewById.
 */
package net.pellara.pm.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerUtils {
    private ViewGroup rootView;
    private final SparseArray<View> viewCache = new SparseArray<>();

    public RecyclerUtils(ViewGroup root) {
        this.rootView = root;
    }

    private static void scrollIfNeeded(RecyclerView.LayoutManager layoutManager, int i, RecyclerView recyclerView) {
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        if (lm.findFirstVisibleItemPosition() > i)
            recyclerView.scrollToPosition(i);
        // After the optional jump, a second post runs a smooth scroll to position 0 on a later
        // pass. When the first visible item is at or before the target, no jump is made.
        recyclerView.post(() -> {
            resetScroll(recyclerView);
        });
    }

    private static void resetScroll(RecyclerView recyclerView) {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 滚动到指定position
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Layout managers other than LinearLayoutManager cannot report the first visible position,
        // so the list is jumped straight to the top.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            recyclerView.scrollToPosition(0);
            return;
        }
        recyclerView.post(() -> {
            scrollIfNeeded(layoutManager, position, recyclerView);
        });
    }

    public <T extends View> T findView(int resId) {
        T result = (T) viewCache.get(resId);
        if (result == null) {
            result = rootView.findViewById(resId);
            // A null result is stored as well, but get treats it as missing, so the view is looked
            // up again on the next call.
            viewCache.put(resId, result);
        }
        return result;
    }

    public void clear() {
        viewCache.clear();
    }
}
