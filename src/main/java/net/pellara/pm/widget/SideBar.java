/*
 * Draws a vertical column of letters and reports which letter a finger is on. onMeasure asks for
 * one 18 dp slot per letter and the width of the widest letter. onDraw splits the height the view
 * actually gets evenly among the letters and highlights the chosen slot. onTouchEvent maps the
 * touch Y to a slot, updates choose and calls the listener only when the slot changes. Lifting or
 * cancelling the touch clears the highlight.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的首字母索引: 按住或滑过一个字母时回调这个字母
 */
public class SideBar extends View {
    private String[] letters;
    /**
     * Index of the highlighted letter; -1 means none. It is reset by setSetText and at the end of
     * each touch.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float letterHeight;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, String[] letters) {
        super(context);
        this.letters = letters == null ? new String[0] : letters;
        float density = context.getResources().getDisplayMetrics().density;
        letterHeight = 18 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSetText(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        choose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 18 dp per letter plus padding; resolveSize lets the parent's spec
        // cap it or override it.
        int height = resolveSize((int) (letterHeight * letters.length) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        float width = 0;
        for (String letter : letters) {
            width = Math.max(width, paint.measureText(letter));
        }
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Slots use the real height rather than letterHeight, so the letters spread over whatever
        // height the parent gave. Adding a third of the text size to the slot centre moves the
        // baseline down so the glyph sits near the middle.
        float itemHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FFB000") : Color.parseColor("#666666"));
            canvas.drawText(letters[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0 || getHeight() == 0) {
            return false;
        }
        // Example: with 26 letters, a height of 520 and y = 130, 130 / 520 * 26 = 6.5, which gives
        // index 6. The clamp makes touches above or below the view pick the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // ACTION_DOWN and moves land here, so the first letter touched fires the listener.
                // Moving within the same slot does not fire it again.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
