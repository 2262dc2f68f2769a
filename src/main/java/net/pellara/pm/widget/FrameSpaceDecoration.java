/*
 * Adds margin before the first item and after the item at frameCount - 1, leaving every other item
 * without offsets.
 */
package net.pellara.pm.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 视频帧列表: 第一帧前和最后一帧后各留出滑块的边距
 */
public class FrameSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int margin;
    private final int frameCount;

    public FrameSpaceDecoration(int margin, int frameCount) {
        this.margin = margin;
        this.frameCount = frameCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? margin : 0;
        // frameCount must match the adapter's item count; with a single frame, that item gets both
        // margins.
        outRect.right = position == frameCount - 1 ? margin : 0;
    }
}
