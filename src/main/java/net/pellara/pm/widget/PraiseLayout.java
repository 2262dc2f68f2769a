/*
 * A FrameLayout that reads its own touch events to tell apart a single tap, a long press, a double
 * tap and a run of quick taps, and shows a short animation of a drawable at the touch point on
 * double taps. ACTION_DOWN queues a delayed long-press message on a ClickHandler. ACTION_UP
 * cancels that message and then either queues a delayed single-tap message or, when a second tap
 * lands inside the interval, clears pending messages and takes the double-tap path. ClickHandler
 * later delivers the queued messages to the listeners kept in this class's fields. The flag set
 * through setLogin decides whether double taps animate or call the login listener.
 */
package net.pellara.pm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Random;

import net.pellara.pm.R;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.LogUtils;

/**
 * Description : 点赞
 */

public class PraiseLayout extends FrameLayout {

    private static final int MSG_CLICK = 1;
    private static final int MSG_LONG_CLICK = 2;
    /**
     * In milliseconds, with two uses: the longest press that still counts as a tap, and the widest
     * gap between two taps that makes a double tap.
     */
    private final int doubleClickInterval = 500;
    /**
     * A press held this many milliseconds fires the long-press listener, unless an up or cancel
     * arrives first.
     */
    private final int longClickTimeout = 1000;
    private Random random;
    private Handler handler;
    /**
     * Negated before each animation, so successive images tilt in alternating directions.
     */
    private int rotationSign;
    /**
     * Time of the last counted tap; 0 means no tap to pair with.
     */
    private long lastClickTime = 0;

    long lastDownTime;
    /**
     * Set after a double tap, so each further quick tap also adds an image until a slower tap ends
     * the run.
     */
    boolean inDoubleClick;
    /**
     * Starts true, so double taps animate until setLogin says otherwise.
     */
    boolean loggedIn;

    private boolean doubleClickEnabled = false;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;
    private OnClickListener doubleClickListener;
    private OnClickListener loginClickListener;

    public PraiseLayout(Context context) {
        this(context, null);
    }

    public PraiseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inDoubleClick = false;
        loggedIn = true;
        rotationSign = 1;
        random = new Random();
        lastDownTime = 0;
        initHandler();
    }

    /**
     * A duration of 0 makes the property jump straight to its end value once the start delay has
     * passed.
     */
    private ObjectAnimator createFloatAnimator(View target, String property, float start, float end, long duration,
                                               long offset) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(offset);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 添加点击效果
     */
    private void addPraiseView(MotionEvent event) {
        int width = DensityUtils.dp2px(getContext(), 92);
        int height = DensityUtils.dp2px(getContext(), 78);
        LayoutParams params = new LayoutParams(width, height);
        // The image is centred on the touch x and its top sits 1.3 heights above the touch y,
        // leaving its bottom 0.3 heights above the finger. For example, a height of 156 px gives
        // topMargin = y - 202.
        params.leftMargin = (int) event.getX() - width / 2;
        params.topMargin = (int) event.getY() - (int) (height * 1.3);
        final ImageView imgView = new ImageView(getContext());
        imgView.setImageResource(R.drawable.icon_video_click_love);
        imgView.setLayoutParams(params);
        addView(imgView);

        rotationSign = -rotationSign;
        // nextInt(25) returns 0 to 24, so the tilt falls between -24 and 24 degrees, with its sign
        // taken from rotationSign.
        int rotation = rotationSign * random.nextInt(25);
        Log.e("PraiseLayout", rotation + "");
        AnimatorSet set = new AnimatorSet();
        // Timeline: the tilt applies at once, scale drops from 2 to 0.9 over 0–150 ms and returns
        // to 1 over 150–250 ms, then from 350 ms to 950 ms the image rises 400 px, fades from 0.7
        // to 0 and grows to 2×.
        set.play(createFloatAnimator(imgView, "rotation", 0, rotation, 0, 0))
                .with(createFloatAnimator(imgView, "scaleX", 2.0f, .9f, 150, 0))
                .with(createFloatAnimator(imgView, "scaleY", 2.0f, .9f, 150, 0))
                .with(createFloatAnimator(imgView, "scaleX", .9f, 1.0f, 100, 150))
                .with(createFloatAnimator(imgView, "scaleY", .9f, 1.0f, 100, 150))
                .with(createFloatAnimator(imgView, "translationY", 0f, -400f, 600, 350))
                .with(createFloatAnimator(imgView, "alpha", 0.7f, 0, 600, 350))
                .with(createFloatAnimator(imgView, "scaleX", 1, 2, 600, 350))
                .with(createFloatAnimator(imgView, "scaleY", 1, 2, 600, 350));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each animation removes its own image, so repeated taps don't pile up child
                // views.
                removeView(imgView);
            }
        });
        set.start();
    }

    private void initHandler() {
        handler = new ClickHandler(PraiseLayout.this);
    }

    public PraiseLayout setDoubleClickEnabled(boolean doubleClickEnabled) {
        this.doubleClickEnabled = doubleClickEnabled;
        return this;
    }

    public void cancelPendingClick() {
        clearPendingMessages();
    }

    public void clearPendingMessages() {
        // A null token removes every message, so both a queued single tap and a queued long press
        // are dropped.
        handler.removeCallbacksAndMessages(null);
    }

    public OnClickListener getOnClickListener() {
        return clickListener;
    }

    public OnLongClickListener getOnLongClickListener() {
        return longClickListener;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true on down is what makes this view receive the later up and cancel events.
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            lastDownTime = System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(MSG_LONG_CLICK, longClickTimeout);
            return true;
        }
        if (MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()) {
            handler.removeMessages(MSG_LONG_CLICK);
        }
        if (MotionEvent.ACTION_UP == ev.getAction()) {
            long now = System.currentTimeMillis();
            // A press longer than the interval is not a tap; if it lasted past longClickTimeout,
            // the long press has already fired.
            if (now - lastDownTime > doubleClickInterval) {
                return true;
            }
            // Without double-tap support, a single tap still waits the full interval before
            // reaching the click listener.
            if (!doubleClickEnabled) {
                handler.sendEmptyMessageDelayed(MSG_CLICK, doubleClickInterval);
                return true;
            }

            // 在间隔时间内连续点击
            if (inDoubleClick) {
                // Within a run, each tap within 500 ms of the previous one adds another image, but
                // only when logged in; otherwise the tap is consumed and nothing happens.
                if (now - lastClickTime < doubleClickInterval) {
                    if (loggedIn) {
                        lastClickTime = System.currentTimeMillis();
                        LogUtils.logDebug("PraiseLayout", "onTouchEvent():==== 连续点击 ====");
                        addPraiseView(ev);
                    }
                    return true;
                }
                lastClickTime = System.currentTimeMillis();
                LogUtils.logDebug("PraiseLayout", "onTouchEvent():==== 连续点击停止 ====");
                // A slow tap ends the run. lastClickTime goes to 0 so the next tap can't pair with
                // this one, and this tap is delivered as a single tap.
                inDoubleClick = false;
                lastClickTime = 0;
                handler.sendEmptyMessageDelayed(MSG_CLICK, doubleClickInterval);
                return true;
            }


            // 正常双击
            if (now - lastClickTime < doubleClickInterval) {
                clearPendingMessages();
                lastClickTime = System.currentTimeMillis();
                LogUtils.logDebug("PraiseLayout", "onTouchEvent():==== 触发双击 ====");
                inDoubleClick = true;
                // When logged out, the double tap still starts a run, but it calls the login
                // listener in place of the animation and the double-tap listener.
                if (!loggedIn) {
                    LogUtils.logDebug("PraiseLayout", "onTouchEvent():==== 触发双击 未登录 ====");
                    if (loginClickListener != null) {
                        loginClickListener.onClick(this);
                    }
                    return true;
                }

                LogUtils.logDebug("PraiseLayout", "onTouchEvent():==== 触发双击 添加View 点赞 ====");
                addPraiseView(ev);
                if (doubleClickListener != null) {
                    doubleClickListener.onClick(this);
                }
                return true;
            }
            // A first tap only records its time and queues the delayed single tap that a quick
            // second tap would cancel.
            lastClickTime = System.currentTimeMillis();
            LogUtils.logDebug("PraiseLayout", "onTouchEvent():==== 点击了一下 ====");
            handler.sendEmptyMessageDelayed(MSG_CLICK, doubleClickInterval);
            return true;
        }
        // Events other than down, up and cancel go to FrameLayout.
        return super.onTouchEvent(ev);
    }

    public void setDoubleClickListener(OnClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }


    public void setLogin(boolean loggedIn, OnClickListener loginClickListener) {
        this.loggedIn = loggedIn;
        this.loginClickListener = loginClickListener;
    }

    /**
     * The listener is kept in a field and not passed to the base View, so clicks reach it only
     * through ClickHandler messages.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        this.longClickListener = l;
    }

    /**
     * Holds the layout through a WeakReference and drops a message if the layout has already been
     * collected.
     */
    private static class ClickHandler extends Handler {

        WeakReference<PraiseLayout> layoutRef;

        private ClickHandler(PraiseLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            PraiseLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            switch (msg.what) {
                case MSG_CLICK: {
                    LogUtils.logWarning("PraiseLayout", "=====  单击事件触发 ====");
                    if (layout.getOnClickListener() != null) {
                        layout.getOnClickListener().onClick(layout);
                    }
                    break;
                }
                case MSG_LONG_CLICK: {
                    LogUtils.logWarning("PraiseLayout", "=====  长按事件触发 ====");
                    if (layout.getOnLongClickListener() != null) {
                        layout.getOnLongClickListener().onLongClick(layout);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
