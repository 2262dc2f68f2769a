/*
 * A FrameLayout record button that turns touches into listener callbacks according to recordMode.
 * In SINGLE_CLICK each lift sends start or stop depending on the recording flag, which the owner
 * keeps through setRecording. TAKE_PHOTO sends onTakePhoto on lift. LONG_PRESS starts after a 200
 * ms hold, lets the view be dragged, maps upward drag to a zoom factor from 0 to 1, and stops on
 * lift. Once recordComplete is set, down and up only report onRecordFull. startRecord and
 * stopRecord drive only the pulse animation and pause icon, not the recording flag.
 */
package net.pellara.pm.video.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.pellara.pm.R;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.LogUtils;

public class RecordView2 extends FrameLayout {

    /**
     * view的状态
     */
    public enum RecordMode {
        SINGLE_CLICK,   // 单击事件
        LONG_PRESS,     // 长按事件
        TAKE_PHOTO,     // 拍照事件
    }

    private enum ScrollDirection {
        UP,
        DOWN,
    }

    private ImageView recordButton;

    private ImageView pauseButton;

    /**
     * Chooses start or stop on a single click and blocks a new long press. Only setRecording
     * changes it, apart from being cleared on a long-press lift.
     */
    private boolean recording;

    /**
     * Direction of the previous drag step, compared on each move to detect a reversal.
     */
    private ScrollDirection scrollDirection;

    /**
     * Position of the view when the long press fired. Drag offsets and resetState use it, and
     * startY is also the zoom divisor.
     */
    private float startX;

    private float startY;

    /**
     * Screen coordinates of the last ACTION_DOWN. Raw values are used because the view itself
     * moves while dragging.
     */
    private float touchDownRawX;

    private float touchDownRawY;

    private float originY;

    /**
     * 是否准备好拖动
     */
    private boolean readyToDrag;

    /**
     * Net upward drag since the long press fired. Downward steps subtract from it.
     */
    private float moveY;

    private Handler handler;

    private LongPressTask longPressTask;

    /**
     * Built lazily by startRecord and dropped on detach, so the next start builds a fresh one.
     */
    private AnimatorSet animator;

    private RecordMode recordMode = RecordMode.SINGLE_CLICK;

    private RecordListener listener;

    // 是否录制完成
    private boolean recordComplete;

    public RecordView2(Context context) {
        this(context, null);
    }

    public RecordView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        longPressTask = new LongPressTask();
        handler = new Handler();
        initViews(context);
    }

    private void notifyZoom(float scaleFactor) {
        if (listener != null) {
            LogUtils.logDebug("TtSy", "scaleFactor:" + scaleFactor + " mMoveY:" + moveY);

            listener.onZoom(scaleFactor);
        }
    }

    private void initViews(Context context) {
        inflate(context, R.layout.merge_record_view, this);
        recordButton = findViewById(R.id.iv_record_btn);
        pauseButton = findViewById(R.id.iv_record_pause);
    }

    private void notifyRecordEnd() {
        if (listener != null) {
            listener.onRecordStop();
        }
    }

    private void notifyRecordStart() {
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    /**
     * Pulses both scales between 0.8 and 1.0, reversing forever, with 1200 ms per leg.
     */
    private AnimatorSet getAnimator() {
        final ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(recordButton, "scaleX", 0.8F, 1.0F);
        scaleAnimX.setRepeatCount(-1);
        scaleAnimX.setRepeatMode(ValueAnimator.REVERSE);
        final ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(recordButton, "scaleY", 0.8F, 1.0F);
        scaleAnimY.setRepeatCount(-1);
        scaleAnimY.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(scaleAnimX, scaleAnimY);
        return animatorSet;
    }

    private void notifyTakePhoto() {
        if (listener != null) {
            listener.onTakePhoto();
        }
    }

    private void notifyRecordDone() {
        if (listener != null) {
            listener.onRecordFull();
        }
    }

    public void startRecord() {
        if (animator == null) {
            animator = getAnimator();
        }

        animator.start();
        pauseButton.setVisibility(VISIBLE);
    }

    public void stopRecord() {
        // Scale is restored explicitly because cancelling the pulse leaves the button at whatever
        // scale it had reached.
        if (recordButton != null) {
            recordButton.setScaleY(1.0f);
            recordButton.setScaleX(1.0f);
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        if (pauseButton != null) {
            pauseButton.setVisibility(GONE);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isRecordComplete() {
        return recordComplete;
    }

    /**
     * Ends drag tracking and puts the view back where the long press began.
     */
    public void resetState() {
        readyToDrag = false;
        setX(startX);
        setY(startY);
    }

    public RecordMode getCurrentMode() {
        return recordMode;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            touchDownRawX = event.getRawX();
            touchDownRawY = event.getRawY();
            // A finished recording short-circuits every other mode.
            if (isRecordComplete()) {
                notifyRecordDone();
                return true;
            }

            if (recordMode == RecordMode.LONG_PRESS) {
                // An ongoing long-press recording does not schedule a second LongPressTask.
                if (recording) {
                    return true;
                }
                // Lifting before 200 ms removes this task (see the ACTION_UP branch), so a short
                // tap in long-press mode sends nothing.
                handler.postDelayed(longPressTask, 200);
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction()
                == MotionEvent.ACTION_CANCEL) {

            if (isRecordComplete()) {
                notifyRecordDone();
                return true;
            }

            if (recordMode == RecordMode.LONG_PRESS) {
                handler.removeCallbacks(longPressTask);
                // readyToDrag is true only if the long press actually fired. Only then does the
                // view snap back and send stop.
                if (readyToDrag) {
                    resetState();
                    notifyRecordEnd();
                }
                recording = false;
            } else if (recordMode == RecordMode.SINGLE_CLICK) {
                // Taps that ClickUtils.isFastClick() flags send neither start nor stop.
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                // The flag is not flipped here. The owner must call setRecording after
                // onRecordStart, or the next tap sends start again.
                if (recording) {
                    notifyRecordEnd();
                } else {
                    notifyRecordStart();
                }
            } else {
                // Any remaining mode, which is TAKE_PHOTO.
                notifyTakePhoto();
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (recordMode == RecordMode.LONG_PRESS && readyToDrag) {

                // The previous direction is saved before this move recomputes it.
                ScrollDirection scrollDirection = this.scrollDirection;
                float y = getY();

                // The view follows the finger: the offset from the down point is added to the
                // position where the long press began.
                setX(startX + event.getRawX() - touchDownRawX);
                setY(startY + event.getRawY() - touchDownRawY);

                float newY = getY();

                // A move with no vertical change counts as UP.
                this.scrollDirection = newY <= y ? ScrollDirection.UP : ScrollDirection.DOWN;
                if (scrollDirection != this.scrollDirection) {
                    originY = y;
                }
                moveY += y - newY;

                // For example, with startY 1000 and a net 250 px upward drag, moveY is 250 and the
                // factor is 0.25. Dragging below the start clamps to 0, and moveY of 1000 or more
                // clamps to 1.
                float scaleFactor = moveY / startY;
                if (scaleFactor < 0.0f) {
                    scaleFactor = 0.0f;
                } else if (scaleFactor > 1.0f) {
                    scaleFactor = 1.0f;
                }
                notifyZoom(scaleFactor);
            }
        }

        // Every event is consumed, so this view keeps receiving the move and up events of the
        // gesture.
        return true;
    }


    /**
     * While true, touches report only onRecordFull and no other callback.
     */
    public void setRecordComplete(boolean recordComplete) {
        this.recordComplete = recordComplete;
    }

    public void setRecordMode(RecordMode recordMode) {
        this.recordMode = recordMode;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setVideoRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Posted on the handler 200 ms after a down in LONG_PRESS mode. It captures the start
     * position, zeroes the zoom accumulation, enables dragging and sends onRecordStart.
     */
    class LongPressTask implements Runnable {

        @Override
        public void run() {
            moveY = 0;
            readyToDrag = true;
            startX = RecordView2.this.getX();
            startY = RecordView2.this.getY();
            originY = startY;
            scrollDirection = ScrollDirection.UP;
            notifyRecordStart();
        }
    }


    public interface RecordListener {

        /**
         * 录制完成后触摸时回调
         */
        void onRecordFull();

        /**
         * 录制开始
         */
        void onRecordStart();

        /**
         * 录制结束
         */
        void onRecordStop();

        /**
         * 拍照
         */
        void onTakePhoto();

        /**
         * 缩放
         */
        void onZoom(float scale);
    }
}
