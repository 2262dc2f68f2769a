/*
 * Draws each String item of the scroll picker as centered text, white when selected and
 * translucent white otherwise, reusing one Paint for every item.
 */
package net.pellara.pm.video.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 文字的横向滚动选择器（长按拍、单击拍、拍照）
 */
public class StringScrollPicker extends ScrollPickerView<String> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    @Override
    protected void drawItem(Canvas canvas, String item, float centerX, float centerY, boolean isSelected) {
        paint.setColor(isSelected ? Color.WHITE : Color.parseColor("#99FFFFFF"));
        // Shifts the baseline so the glyph box is centered on centerY: with ascent -30 and descent
        // 8 the baseline lands at centerY + 11.
        canvas.drawText(item, centerX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
