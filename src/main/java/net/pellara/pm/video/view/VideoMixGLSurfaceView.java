/*
 * Surface view that takes its width from the parent and sets its height to 16/9 of it, ignoring
 * the height the parent offers.
 */
package net.pellara.pm.video.view;

import android.content.Context;
import android.util.AttributeSet;

import net.pellara.pm.widget.ScaleGlSurfaceView;

/**
 * 合拍的一路预览：宽度由布局给出，高度按竖屏 9:16 计算
 */
public class VideoMixGLSurfaceView extends ScaleGlSurfaceView {

    public VideoMixGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math, e.g. width 540 gives height 960.
        setMeasuredDimension(width, width * 16 / 9);
    }
}
