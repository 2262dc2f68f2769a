/*
 * A TextView whose two-argument constructor reads an alpha from the TransparentTextView styleable
 * and applies it to white text; the other constructors leave the text color as inherited.
 */
package net.pellara.pm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import net.pellara.pm.R;

/**
 * 透明文字
 */
@SuppressLint("AppCompatCustomView")
public class TransparentTextView extends TextView {

    public TransparentTextView(Context context) {
        super(context);
    }

    public TransparentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransparentTextView);
        // Index 0 is the first attribute of the styleable; without it the default 255 gives opaque
        // white, and the cast truncates, so 127.9 becomes alpha 127.
        float alpha = typedArray.getFloat(0, 255.f);
        // Recycling is safe here because the alpha is already copied into a local.
        typedArray.recycle();

        setTextColor(Color.argb((int) (alpha), 255, 255, 255));
    }

    public TransparentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
