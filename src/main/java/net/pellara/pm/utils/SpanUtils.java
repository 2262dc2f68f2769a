/*
 * Builds styled text piece by piece. append or appendImage stages a piece, the set methods style
 * the staged piece, and apply flushes it into the builder with those spans before the next piece
 * is staged. Styles reset after each flush, so they never carry over to the next piece. create
 * flushes the last piece and returns the shared builder, which any later calls keep changing.
 */
package net.pellara.pm.utils;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import net.pellara.pm.PApplication;

/**
 * 链式拼接带样式的文字：set* 作用于最近一次 append 的内容
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Pending piece. When both it and imageResId are set, the text wins.
     */
    private CharSequence text;
    private int imageResId;
    private Layout.Alignment align;
    /**
     * -1 means no size was set.
     */
    private int fontSize = -1;
    private Integer foregroundColor;

    public SpanUtils append(CharSequence text) {
        // The previous piece is flushed first. Styles set before the very first append are
        // therefore discarded, because that flush has nothing to style.
        apply();
        this.text = text;
        return this;
    }

    public SpanUtils appendImage(int resId) {
        apply();
        this.imageResId = resId;
        return this;
    }

    public SpanUtils setAlign(Layout.Alignment align) {
        this.align = align;
        return this;
    }

    public SpanUtils setFontSize(int sizePx) {
        this.fontSize = sizePx;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        this.foregroundColor = color;
        return this;
    }

    public SpannableStringBuilder create() {
        apply();
        return builder;
    }

    private void apply() {
        int start = builder.length();
        if (text != null) {
            builder.append(text);
        } else if (imageResId != 0) {
            // The ImageSpan needs characters to cover, so five placeholder characters are inserted
            // and drawn as the image.
            builder.append("<img>");
            // The drawable is loaded through the application instance.
            builder.setSpan(new ImageSpan(PApplication.getInstance(), imageResId), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int end = builder.length();
        // Spans are set only when something was added. Appending "" leaves end equal to start and
        // drops its styles. If the builder holds "ab", appending "cd" with a color spans [2, 4).
        if (end > start) {
            if (align != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text added later at either edge from taking on this
                // style.
                builder.setSpan(new AlignmentSpan.Standard(align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (fontSize != -1) {
                builder.setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Resetting here keeps each style limited to the piece it was set on.
        text = null;
        imageResId = 0;
        align = null;
        fontSize = -1;
        foregroundColor = null;
    }
}
