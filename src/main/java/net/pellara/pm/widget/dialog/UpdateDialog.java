/*
 * Update-notice alert with a title, body text and one or two buttons, configured by chained
 * setters. Those setters must run before createView, because texts, button visibility and the
 * corner radius are read only there. setButtonCount decides whether cancel is shown.
 * setButtonTexts and setButtonCallbacks assign a single argument to confirm, or two arguments to
 * cancel then confirm. In one-button mode, confirm with a callback runs it and leaves the dialog
 * open; every other click dismisses.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class UpdateDialog extends BaseAlertDialog<UpdateDialog> {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    RoundTextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    protected String content;
    protected ButtonClickListener cancelCallback;
    protected ButtonClickListener confirmCallback;
    /**
     * Defaults used when setButtonTexts is not called. A one-text call leaves the cancel default
     * in place.
     */
    protected String cancelText = "取消";
    protected String confirmText = "确定";
    protected float titleTextSize = 15;
    protected float contentTextSize = 15;

    protected int cancelTextColor = Color.parseColor("#E3E3E3");
    protected int confirmTextColor = Color.parseColor("#ffffff");
    protected int buttonTextSize = 16;

    /**
     * Stays 0 unless setButtonCount is called. With 0, cancel is hidden, the confirm corner is not
     * changed, and confirm dismisses as in two-button mode.
     */
    private int buttonCount;
    private String title;

    public UpdateDialog(Context context) {
        super(context);
        setWidthScale(0.75f);
    }


    @Override
    public View createView() {
        View view = View.inflate(getContext(), R.layout.dialog_update, null);
        ButterKnife.bind(this, view);
        // A null or empty title falls back to the built-in headline.
        tvTitle.setText(TextUtils.isEmpty(title) ? "有新版本咯！！！" : title);
        tvContent.setText(content);
        // Cancel is shown only for exactly two buttons.
        tvCancel.setVisibility(buttonCount == 2 ? View.VISIBLE : View.GONE);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        // With one button, confirm gets a 10 dp bottom-left corner radius, converted to pixels for
        // the screen density.
        if (buttonCount == 1) {
            tvConfirm.getDelegate().setCornerRadius_BL(DensityUtils.dp2px(mContext, 10));
        }

        tvCancel.setOnClickListener(view1 -> onCancelClick(view1));
        tvConfirm.setOnClickListener(view1 -> onConfirmClick(view1));
        return view;
    }

    @Override
    public void onDismissed() {

    }

    public UpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * In one-button mode with a callback, returns before dismiss, so the dialog stays open after
     * the callback runs. Without a callback it always dismisses.
     */
    private void onConfirmClick(View view) {
        if (confirmCallback != null) {
            confirmCallback.onBtnClick();
            if (buttonCount == 1) {
                return;
            }
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (cancelCallback != null) {
            cancelCallback.onBtnClick();
        }
        dismiss();
    }

    public UpdateDialog setButtonCount(int count) {
        // Only 1 or 2 is accepted. For example, 0 or 3 throws IllegalStateException.
        if (count < 1 || count > 2) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,2]!");
        }
        this.buttonCount = count;
        return this;
    }

    /**
     * ------------------------
     * 设置按钮文字
     * ------------------------
     */
    public UpdateDialog setButtonTexts(String... btnTexts) {
        // Example: ("Later", "Update") sets cancel to Later and confirm to Update. ("Update")
        // changes confirm only.
        if (btnTexts.length < 1 || btnTexts.length > 2) {
            throw new IllegalStateException(" range of param btnTexts length is [1,2]!");
        }
        //length=2
        if (btnTexts.length == 2) {
            cancelText = btnTexts[0];
            confirmText = btnTexts[1];
        }//length=1
        else if (btnTexts.length == 1) {
            confirmText = btnTexts[0];
        }
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be followed in a chain. Its mapping
     * matches setButtonTexts: one callback goes to confirm, two go to cancel then confirm.
     */
    public void setButtonCallbacks(ButtonClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 2) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,2]!");
        }
        //length=2
        if (onBtnClickLs.length == 2) {
            cancelCallback = onBtnClickLs[0];
            confirmCallback = onBtnClickLs[1];
        }//length=1
        else if (onBtnClickLs.length == 1) {
            confirmCallback = onBtnClickLs[0];
        }
    }
}
