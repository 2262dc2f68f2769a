/*
 * Lays child views out in one overlapping row inside a RelativeLayout by giving each child a left
 * margin. addItems adds the children and takes an item width in dp, either from the caller or from
 * the first child with layout params. It then recomputes every child's margin, because each margin
 * depends on the child count.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.pellara.pm.utils.DensityUtils;

/**
 * Description : 一行堆叠显示
 */

public class OverlapHorizontalLayout extends RelativeLayout {

    private int spacing = 2;

    public OverlapHorizontalLayout(Context context) {
        this(context, null);
    }

    public OverlapHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlapHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the margin in px for child currentIndex. The last child gets 0, and each earlier one
     * moves right by lastWidth-1 dp, less spacing dp per extra step. With lastWidth 20 and three
     * children, index 0 gets 2*19-2=36dp, index 1 gets 19dp and index 2 gets 0.
     */
    private int computeLeftMargin(Integer lastWidth, int currentIndex) {
        if (null == lastWidth) {
            return 0;
        }
        int totalEffectiveChild = getChildCount() - 1;
        int effectiveIndex = totalEffectiveChild - currentIndex;
        if (effectiveIndex == 0) {
            return 0;
        }
        int temp = 0;
        if (effectiveIndex > 1) {
            temp = spacing * (effectiveIndex - 1);
        }
        int realMargin = effectiveIndex * (lastWidth - 1) - temp;
        return DensityUtils.dp2px(getContext(), realMargin);
    }

    @Nullable
    private Integer resolveItemWidth(@Nullable ViewGroup.LayoutParams layoutParams, @Nullable Integer lastWidth) {
        if (null != lastWidth) {
            return lastWidth;
        }
        if (null != layoutParams) {
            // Half the layout width in px, converted to dp; once a width is found, later children
            // never change it.
            float width = layoutParams.width / 2.0F;
            return (int) DensityUtils.px2dp(getContext(), width);
        }
        return lastWidth;
    }

    private LayoutParams getLayoutParamsOf(View target) {
        // Children must carry RelativeLayout.LayoutParams or none, since the cast fails for any
        // other type.
        LayoutParams layoutParams = (LayoutParams) target.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    public void addItem(View view) {
        addItemWithWidth(view, null);
    }

    public void addItemWithWidth(View view, Integer width) {
        addItems(width, view);
    }

    public void addItems(@Nullable Integer width, View... children) {
        Integer lastWidth = width;
        for (View child : children) {
            lastWidth = resolveItemWidth(child.getLayoutParams(), lastWidth);
            addView(child, getLayoutParamsOf(child));
        }

        int count = getChildCount();
        // A single child keeps its margin; with no width known, computeLeftMargin returns 0 and
        // every child lines up at the left.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.leftMargin = computeLeftMargin(lastWidth, i);
                child.setLayoutParams(params);
            }
        }
    }

}
