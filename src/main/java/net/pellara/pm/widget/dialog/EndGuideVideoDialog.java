/*
 * A guide overlay that slides in from the right when it is attached to a window and slides back
 * out to the right on dismiss. It uses two translate animations built in the constructor, while
 * createEnterAnimation and createExitAnimation return null. Tapping the image notifies
 * GuideClickListener, and a rightward horizontal drag dismisses the dialog, limited by a static
 * one-second throttle.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAnimDialog;
import net.pellara.pm.widget.dialog.base.core.DialogAnimation;

public class EndGuideVideoDialog extends BaseAnimDialog<EndGuideVideoDialog> {
    /**
     * An extra minimum, in pixels, that a rightward drag must exceed on top of the touch slop.
     */
    private static float swipeThreshold = 50.0f; // 滑动阈值
    /**
     * Static, so it is shared by all instances; every isClickAllowed call overwrites it, even a
     * call that returns false.
     */
    private static long lastClickTime = 0; // 上次点击时间
    private GuideClickListener listener;

    @BindView(R.id.iv_guide_end)
    ImageView ivGuideEnd;

    private int touchSlop; // 最小触发距离
    private float downX; // 按下的横坐标
    private float downY; // 按下的纵坐标

    public EndGuideVideoDialog(Context context) {
        super(context);
        // Moves from one own width to the right back to its place; the dismiss animation below
        // reverses this.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        dismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        setAutoDismiss(true);
    }

    private void onGuideClick(View v) {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    protected DialogAnimation createEnterAnimation() {
        return null;
    }

    @Override
    protected DialogAnimation createExitAnimation() {
        return null;
    }

    @Override
    public View createView() {
        View inflate = View.inflate(context, R.layout.dialog_end_guide_video, null);
        ButterKnife.bind(this, inflate);
        ivGuideEnd.setOnClickListener(v -> onGuideClick(v));
        // The system touch slop in pixels for this display; it stays 0 until the view is built.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return inflate;
    }

    @Override
    public void onSetup() {

    }

    public EndGuideVideoDialog setListener(GuideClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        startDismissAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShowAnimation();
    }

    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // A call is allowed once at least 1000 ms have passed since the previous one. Relative to
        // a first call at 0, a call at 600 is false, and a call at 1500 is also false, because
        // lastClickTime became 600.
        boolean isClickAllowed = (currentTime - lastClickTime) >= 1000;
        lastClickTime = currentTime;
        return isClickAllowed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = event.getX();
            float moveY = event.getY();
            float deltaX = moveX - downX;
            float deltaY = moveY - downY;

            // 判断是否为滑动事件
            if (Math.abs(deltaX) > Math.abs(deltaY)
                && Math.abs(deltaX) > touchSlop
                && deltaX > swipeThreshold && isClickAllowed()) {
                // 触发滑动事件
                dismiss();
            }
        }
        // The event always goes on to the base handling, whether or not it dismissed the dialog.
        return super.onTouchEvent(event);
    }

    public interface GuideClickListener {
        void onClick();
    }
}
