/*
 * Shows a guide dialog from a layout the caller passes in, and the user closes it by swiping left.
 * ACTION_DOWN records the press point, and each ACTION_MOVE measures the offset from it. A long,
 * mostly horizontal leftward drag calls animateDismiss, triggers the optional ViewFlasher and
 * turns swiping off. Every dismissal stores true under "show_guide_video_dialog". createView fills
 * touchSlop, so it must run before touches arrive.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pellara.pm.R;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.utils.ViewFlasher;
import net.pellara.pm.widget.dialog.base.core.BaseAnimDialog;
import net.pellara.pm.widget.dialog.base.core.DialogAnimation;

public class GuideFollowVideoDialog extends BaseAnimDialog<GuideFollowVideoDialog> {
  /**
   * The drag distance in pixels to beat; leftward moves give a negative dx, so dx must fall below
   * -200.
   */
  private static float swipeThreshold = -200f;
  /**
   * Cleared after the first qualifying swipe, so later ACTION_MOVE events do not dismiss the
   * dialog or start flashing again.
   */
  private boolean swipeEnabled = true;
  private int layoutId;
  private ViewFlasher swipeListener;
  @BindView(R.id.iv_guide)
  ImageView ivClose;
  private int touchSlop;
  private float touchDownX;
  private float touchDownY;

  public GuideFollowVideoDialog(Context context, int layoutId) {
    super(context);
    this.layoutId = layoutId;

    //向左平移自身宽度的动画
    translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, -1.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f);
  }

  private static void onDismissed(DialogInterface dialog) {
    SpHelper.put("show_guide_video_dialog", true);
  }

  @Override
  public View createView() {
    View inflate = View.inflate(context, layoutId, null);
    ButterKnife.bind(this, inflate);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    return inflate;
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    // The listener is set here, so the preference is written however the dialog closes, by swipe
    // or otherwise.
    setOnDismissListener(dialog -> onDismissed(dialog));
  }

  public void setSwipeListener(ViewFlasher swipeListener) {
    this.swipeListener = swipeListener;
  }

  @Override
  public void onSetup() {

  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      touchDownX = event.getX();
      touchDownY = event.getY();
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      float moveX = event.getX();
      float moveY = event.getY();
      float dx = moveX - touchDownX;
      float dy = moveY - touchDownY;
      //判断是否已左右滑动屏幕
      //判断本次滑动事件是左右滑动大于上下滑动
      //Math.abs(dx) > touchSlop ，判断本次滑动的距离超出最小的滑动距离
      //dx < swipeThreshold，判断本次滑动事件是向左滑动
      if ((Math.abs(dx) > Math.abs(dy))
          && (Math.abs(dx) > touchSlop)
          && dx < swipeThreshold
          && swipeEnabled) {
        animateDismiss();
        if (swipeListener != null) {

          swipeListener.startFlashing();
        }
        swipeEnabled = false;
      }
    }
    // The event is always passed on, so the base dialog still handles it after a swipe.
    return super.onTouchEvent(event);
  }

  @Override
  protected DialogAnimation createEnterAnimation() {
    return null;
  }

  @Override
  protected DialogAnimation createExitAnimation() {
    return null;
  }

}
