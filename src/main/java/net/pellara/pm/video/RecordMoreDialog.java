/*
 * Drives a small recording-options panel with two toggle buttons, one for the flash and one for
 * the countdown. Each tap updates a state field, swaps the icon drawn above the button, shows a
 * toast and, if a listener is set, passes the new value on. setFlashEnabled lets the caller turn
 * the flash button off, for example when the camera has no flash. The view fields are assigned in
 * createView, so setFlashEnabled and the click handling need createView to have run first.
 */
package net.pellara.pm.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class RecordMoreDialog extends BaseAlertDialog<RecordMoreDialog> implements View.OnClickListener {

    private TextView flashButton;
    private TextView countdownButton;
    private RecordMoreListener listener;
    /**
     * Current flash state, flipped on each tap while the button is enabled; it starts false.
     */
    private boolean flashEnabled;
    /**
     * Current countdown in seconds; onClick only ever stores 0, 3 or 6.
     */
    private int countdownSeconds = 0;
    private LinearLayout moreLayout;

    public RecordMoreDialog(Context context, boolean is_dynamic) {
        super(context, is_dynamic);
        setDimAmount(0);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.dialog_more_record, null);
        flashButton = (TextView) view.findViewById(R.id.tv_flash);
        countdownButton = (TextView) view.findViewById(R.id.tv_countdown_record);
        moreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        setCancelable(false);

        flashButton.setOnClickListener(this);
        countdownButton.setOnClickListener(this);
    }

    public void setRecordMoreListener(RecordMoreListener listener) {
        this.listener = listener;
    }

    /**
     * 是否可用闪光灯开关
     */
    public void setFlashEnabled(boolean enabled) {
        flashButton.setEnabled(enabled);
        flashButton.setTextColor(enabled ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.write_p50));
        updateFlashIcon(false, enabled);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onClick(View view) {
        if (view == flashButton) {
            // A disabled button normally receives no clicks; this check also ignores any that
            // arrive.
            if (flashButton.isEnabled() ) {
                flashEnabled = !flashEnabled;
                updateFlashIcon(flashEnabled, true);
                showToast(flashEnabled ? "闪关灯常亮" : "闪光灯关闭");
                if (listener != null) {
                    listener.onFlashChanged(flashEnabled);
                }
            }
        } else if (view == countdownButton) {
            String tips;
            // Cycles 0 → 3 → 6 → 0 on each tap; any other stored value also falls through to 0.
            // Each step shows its own tip and icon before the listener hears the new count.
            if (countdownSeconds == 0) {
                countdownSeconds = 3;
                tips = "延迟3秒拍摄";
            } else if (countdownSeconds ==3) {
                countdownSeconds = 6;
                tips = "延迟6秒拍摄";
            } else {
                countdownSeconds = 0;
                tips = "关闭延迟拍摄";
            }
            showToast(tips);
            updateCountdownIcon(countdownSeconds);
            if (listener != null) {
                listener.onCountdownChanged(countdownSeconds);
            }
        }
    }

    private void showToast(String msg) {
        ToastUtils.showToastWithContext(context, msg, 1000);
    }

    /**
     * canFlash overrides enable: when the flash is unavailable, the unavailable icon is shown
     * whatever enable says.
     */
    private void updateFlashIcon(boolean enable, boolean canFlash) {
        Drawable flashDrawable;
        if (!canFlash) {
            flashDrawable = ContextCompat.getDrawable(context, R.drawable.icon_record_flash_not);
        } else {
            if (enable) {
                flashDrawable = ContextCompat.getDrawable(context, R.drawable.icon_record_flash_enable);
            } else {
                flashDrawable = ContextCompat.getDrawable(context, R.drawable.icon_record_flash_disable);
            }
        }

        flashButton.setCompoundDrawablesWithIntrinsicBounds(null, flashDrawable, null, null);
    }

    /**
     * Values other than 3 and 6, including 0, fall back to the plain countdown icon.
     */
    private void updateCountdownIcon(int seconds) {
        Drawable drawable;
        if (seconds == 3) {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_record_three);
        } else if (seconds == 6) {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_record_six);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_record_countdown);
        }
        countdownButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public interface RecordMoreListener {
        void onFlashChanged(boolean flashOpen);
        void onCountdownChanged(int seconds);
    }
}
