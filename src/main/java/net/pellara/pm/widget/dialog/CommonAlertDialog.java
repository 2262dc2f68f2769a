/*
 * A two-button confirm dialog with a width scale of 0.75. The setters store the content, the
 * button texts and the listeners, and createView copies the texts into the views when it binds the
 * layout. Either button runs its optional listener and then dismisses the dialog. Texts set after
 * createView has run are not shown.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class CommonAlertDialog extends BaseAlertDialog<CommonAlertDialog> {
    /**
     * Null until setContent is called; createView passes it straight to setText.
     */
    protected String content;

    protected String cancelText = "取消";
    protected String confirmText = "确定";
    protected float cancelTextSize = 15;
    protected float confirmTextSize = 15;
    protected int cancelTextColor = Color.parseColor("#E3E3E3");
    protected int confirmTextColor = Color.parseColor("#ffffff");
    protected int contentTextSize = 16;

    protected ButtonClickListener cancelListener;
    protected ButtonClickListener confirmListener;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public CommonAlertDialog(Context context) {
        super(context);
        setWidthScale(0.75f);
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog open; with a null listener the
     * tap only closes it.
     */
    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onBtnClick();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onBtnClick();
        }
        dismiss();
    }

    @Override
    public View createView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_common_alert, null);
        ButterKnife.bind(this, inflate);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        tvCancel.setOnClickListener(view -> onCancelClick(view));

        tvConfirm.setOnClickListener(view -> onConfirmClick(view));
        return inflate;
    }

    @Override
    public void onSetup() {

    }

    public CommonAlertDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * @param btnTexts 根据下标依次对照取消、确定
     */
    public CommonAlertDialog setButtonTexts(String... btnTexts) {
        // Any count other than two throws IllegalStateException before either text changes, so a
        // partial update is impossible.
        if (btnTexts.length != 2) {
            throw new IllegalStateException(" range of param btnTexts length is 2!");
        }
        if (btnTexts.length == 2) {
            cancelText = btnTexts[0];
            confirmText = btnTexts[1];
        }

        return this;
    }

    /**
     * @param onBtnClickLs 根据下标依次对照取消、确定
     */
    public void setButtonListeners(ButtonClickListener... onBtnClickLs) {
        // Follows the same two-element rule, but returns void, so unlike setContent and
        // setButtonTexts it can't be chained. A null element is accepted and makes that button
        // only dismiss.
        if (onBtnClickLs.length != 2) {
            throw new IllegalStateException(" range of param onBtnClickLs length is 2!");
        }
        if (onBtnClickLs.length == 2) {
            cancelListener = onBtnClickLs[0];
            confirmListener = onBtnClickLs[1];
        }

    }

}
