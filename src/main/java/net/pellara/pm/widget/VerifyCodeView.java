/*
 * A rounded text view that asks its listener to send a code on click and then runs a 60-second
 * countdown on the main looper. The countdown is a chain of messages: each one shows the seconds
 * left and posts the next with one less a second later, until zero restores the resend label and
 * notifies the listener. The counting flag blocks repeat clicks while a chain runs. reset and
 * detaching from the window drop pending countdown messages.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.utils.LogUtils;

public class VerifyCodeView extends RoundTextView implements View.OnClickListener {

    /**
     * Tags countdown messages so handleMessage ignores any other message sent to this handler.
     */
    private static final int HANDLER_COUNTDOWN_WHAT = 10000;
    private static final int HANDLER_COUNTDOWN_DELAY = 1000;
    private static final int HANDLER_COUNTDOWN_NUM = 60;
    private boolean counting;
    private boolean canClick = true;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_COUNTDOWN_WHAT) {
                // arg1 carries the seconds left: starting from 60 the label reads 60s, 59s … 1s,
                // one per second, and the message with 0 takes the else branch.
                int num = msg.arg1;
                if (num > 0) {
                    setText(num + "s");
                    Message rs = Message.obtain();
                    rs.what = HANDLER_COUNTDOWN_WHAT;
                    rs.arg1 = --num;
                    handler.sendMessageDelayed(rs, HANDLER_COUNTDOWN_DELAY);
                } else {
                    counting = false;
                    // Clears everything still queued on this handler before showing the resend
                    // label.
                    handler.removeCallbacksAndMessages(null);
                    setText("重新发送");
                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                }
            }
        }
    };

    private OnVerifyCodeListener listener;

    public VerifyCodeView(Context context) {
        super(context);
        init();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    public void reset() {
        counting = false;
        // Stops the pending tick, so the chain ends without calling onCountdownFinished.
        handler.removeMessages(HANDLER_COUNTDOWN_WHAT);
        setText("获取验证码");
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing without a listener, while disabled through setCanClick, or while a
        // countdown runs.
        if (listener == null || !canClick || counting) {
            return;
        }

        LogUtils.logDebug("VerifyCodeView", "[onClick] verify code click...");

        // Set before the first message is handled, so a second click arriving in between is
        // ignored.
        counting = true;
        Message rs = Message.obtain();
        rs.what = HANDLER_COUNTDOWN_WHAT;
        rs.arg1 = HANDLER_COUNTDOWN_NUM;
        // Sent with no delay, so the 60s label appears on the next pass of the main looper.
        handler.sendMessage(rs);

        listener.onSendRequested();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No tick reaches the view after detach; counting is left as it was.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only gates onClick and picks the text color; a countdown already running continues.
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        if (canClick) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        }

    }

    public void setONVerifyCodeListener(OnVerifyCodeListener listener) {
        this.listener = listener;
    }

    public interface OnVerifyCodeListener {
        void onSendRequested();

        void onCountdownFinished();
    }

}
