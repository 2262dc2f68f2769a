/*
 * Abstract horizontal picker that splits its width into three item slots and keeps the selected
 * item in the middle one; subclasses draw each item in drawItem. A touch is judged only at
 * ACTION_UP: a swipe beyond the touch slop moves one step, and a tap moves by the number of slots
 * it lands from the center. All changes go through setSelectedPosition, which checks bounds,
 * redraws and notifies the listener.
 */
package net.pellara.pm.video.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动选择器：选中项居中，左右滑动或点击两侧的项切换
 */
public abstract class ScrollPickerView<T> extends View {

    private static final int VISIBLE_ITEMS = 3;

    private final int touchSlop;
    /**
     * Never null, because setData swaps null for an empty list.
     */
    private List<T> data = new ArrayList<>();
    /**
     * Index into data; stays 0 when data is empty.
     */
    private int selected;
    private Drawable centerItemBackground;
    private OnSelectedListener listener;
    private float downX;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Keeps the current index if it still fits, else clamps it to the last item: selected 4
        // with 3 new items becomes 2, and empty data gives 0. The listener is not called here.
        selected = Math.min(selected, Math.max(0, this.data.size() - 1));
        invalidate();
    }

    public void setCenterItemBackground(Drawable drawable) {
        centerItemBackground = drawable;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range or unchanged positions do nothing, so a swipe past either end stops at the edge
     * without a callback.
     */
    private void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size() || position == selected) {
            return;
        }
        selected = position;
        invalidate();
        if (listener != null) {
            listener.onSelected(this, position);
        }
    }

    protected abstract void drawItem(Canvas canvas, T item, float centerX, float centerY, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                // A swipe left (negative dx) selects the next item, and a swipe right the previous
                // one, one step regardless of distance.
                setSelectedPosition(selected + (dx < 0 ? 1 : -1));
            } else {
                float itemWidth = getWidth() / (float) VISIBLE_ITEMS;
                // Example: width 900 gives slots 300 wide and a center at 450. A tap at 800 gives
                // 350/300, about 1.17, which rounds to +1; a tap at 100 rounds to -1; taps within
                // 150 of the center round to 0 and change nothing.
                setSelectedPosition(selected + Math.round((event.getX() - getWidth() / 2f) / itemWidth));
            }
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the matching
        // ACTION_UP.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemWidth = getWidth() / (float) VISIBLE_ITEMS;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (centerItemBackground != null && !data.isEmpty()) {
            // The background covers only the middle slot and is drawn before the items, so they
            // appear on top of it.
            centerItemBackground.setBounds((int) (centerX - itemWidth / 2), 0, (int) (centerX + itemWidth / 2), getHeight());
            centerItemBackground.draw(canvas);
        }
        for (int i = 0; i < data.size(); i++) {
            // Each item is offset from the center by its distance from selected; for example, i =
            // selected + 2 is drawn at centerX + 2 * itemWidth, outside the view.
            drawItem(canvas, data.get(i), centerX + (i - selected) * itemWidth, centerY, i == selected);
        }
    }

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}
