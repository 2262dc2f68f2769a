/*
 * Linear layout manager that catches IndexOutOfBoundsException thrown while laying out children,
 * prints it and abandons that layout pass instead of crashing.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 数据在布局过程中被替换时, RecyclerView 会抛出 IndexOutOfBoundsException (Inconsistency detected); 这里忽略这次布局
 */
public class FixLinearLayoutManager extends LinearLayoutManager {

    public FixLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only this exception type is swallowed; any other still propagates.
            e.printStackTrace();
        }
    }
}
