/*
 * Draws a decorative waveform of fixed-width bars whose heights follow a sine pattern. Every bar
 * is dim when type is 1; otherwise bars starting left of srcW are yellow and the rest are white.
 */
package net.pellara.pm.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 裁剪音乐的一屏波形：type 1 为已滑过的段，srcW 为播放到的宽度（动画属性）
 */
public class CustomCutMusicItemView extends View {

    private static final int BAR_WIDTH = 6;
    private static final int BAR_GAP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int srcW;
    private int type;

    public CustomCutMusicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSrcW(int srcW) {
        this.srcW = srcW;
        invalidate();
    }

    /**
     * Stores the width without requesting a redraw; it takes effect at the next draw.
     */
    public void setSrcW_NOInvalidate(int srcW) {
        this.srcW = srcW;
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // Bars repeat every BAR_WIDTH + BAR_GAP = 12 px until the view's width is covered.
        for (int i = 0, x = 0; x < getWidth(); i++, x += BAR_WIDTH + BAR_GAP) {
            // Heights run from 30% to 100% of the view: bar 0 is 0.3 × height, and with height
            // 168, bar 2 (sin 1.4 ≈ 0.985) is about 166.
            float bar = height * (0.3f + 0.7f * Math.abs((float) Math.sin(i * 0.7)));
            paint.setColor(type == 1 ? Color.parseColor("#66FFFFFF") : x < srcW ? Color.parseColor("#FACE15") : Color.WHITE);
            canvas.drawRect(x, (height - bar) / 2, x + BAR_WIDTH, (height + bar) / 2, paint);
        }
    }
}
