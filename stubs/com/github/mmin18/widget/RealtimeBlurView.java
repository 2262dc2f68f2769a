// Stand-in for RealtimeBlurView (com.github.mmin18.widget), which no registry serves: before each frame it draws
// the window behind it into a downsampled bitmap, box-blurs it, and shows that under its overlay colour.
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {
    private final float mBlurRadius;
    private final float mDownsampleFactor;
    private final int mOverlayColor;
    private Bitmap mBitmapToBlur;
    private Bitmap mBlurredBitmap;
    private boolean mIsRendering;
    private View mDecorView;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (isShown() && getWidth() > 0 && getHeight() > 0) {
            renderBehind();
        }
        return true;
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
        mBlurRadius = a.getDimension(R.styleable.RealtimeBlurView_realtimeBlurRadius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        mDownsampleFactor = Math.max(1, a.getFloat(R.styleable.RealtimeBlurView_realtimeDownsampleFactor, 4));
        mOverlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, 0xAAFFFFFF);
        a.recycle();
    }

    private void renderBehind() {
        int w = Math.max(1, (int) (getWidth() / mDownsampleFactor));
        int h = Math.max(1, (int) (getHeight() / mDownsampleFactor));
        if (mBitmapToBlur == null || mBitmapToBlur.getWidth() != w || mBitmapToBlur.getHeight() != h) {
            mBitmapToBlur = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] decorLocation = new int[2];
        int[] myLocation = new int[2];
        mDecorView.getLocationInWindow(decorLocation);
        getLocationInWindow(myLocation);
        Canvas canvas = new Canvas(mBitmapToBlur);
        canvas.scale(1f * w / getWidth(), 1f * h / getHeight());
        canvas.translate(decorLocation[0] - myLocation[0], decorLocation[1] - myLocation[1]);
        mIsRendering = true;
        try {
            mDecorView.draw(canvas);
        } finally {
            mIsRendering = false;
        }
        mBlurredBitmap = blur(mBitmapToBlur, Math.max(1, Math.round(mBlurRadius / mDownsampleFactor)));
    }

    /** Two passes of a box blur of the given radius, horizontal then vertical. */
    private static Bitmap blur(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, 1, w);
        boxBlur(tmp, pixels, h, w, radius, w, 1);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Blurs each line of len pixels (step apart; lines lineStep apart) of in into out. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDecorView = getRootView();
        mDecorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        mDecorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mIsRendering) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredBitmap != null) {
            canvas.drawBitmap(mBlurredBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        canvas.drawColor(mOverlayColor);
    }
}
