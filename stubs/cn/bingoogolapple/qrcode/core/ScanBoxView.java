// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves: draws the scan frame.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRectWidth;
    private int mRectHeight;
    private int mTopOffset;

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRectWidth = mRectHeight = (int) (200 * density);
        mTopOffset = (int) (90 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.WHITE);
    }

    public void setRectWidth(int rectWidth) {
        mRectWidth = rectWidth;
        invalidate();
    }

    public void setRectHeight(int rectHeight) {
        mRectHeight = rectHeight;
        invalidate();
    }

    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a plain outline; the library's view also shades around the box and draws
        // corner marks and a scan line.
        int left = (getWidth() - mRectWidth) / 2;
        canvas.drawRect(left, mTopOffset, left + mRectWidth, mTopOffset + mRectHeight, mPaint);
    }
}
