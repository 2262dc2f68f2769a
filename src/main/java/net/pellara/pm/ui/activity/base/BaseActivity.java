/*
 * Adds user feedback on top of BaseAppCompatActivity: short toasts, one loading dialog, a common
 * alert dialog and an update dialog. Each dialog kind has one field. Every show method first
 * dismisses the previous dialog of that kind, so the field only ever refers to the latest one.
 * onDestroy dismisses all three so that none is left open over a destroyed activity.
 */
package net.pellara.pm.ui.activity.base;

import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.dialog.LoadingTipDialog;
import net.pellara.pm.widget.dialog.UpdateDialog;

/**
 * Activity 实现类的基类：提示、等待框、公共弹出框、升级弹出框
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * 等待进度框
     */
    private LoadingTipDialog loadingDialog;

    /**
     * 升级弹出框
     */
    private UpdateDialog updateDialog;

    /**
     * 公共弹出框
     */
    private CommonAlertDialog alertDialog;

    public void showToast(String msg) {
        // The default duration of 1000 is passed straight to ToastUtils, which decides its unit.
        showToast(msg, 1000);
    }

    protected void showToast(String msg, int duration) {
        // Null or empty messages are dropped, and no toast appears once the activity is finishing.
        if (!StringUtils.isEmptyOrNull(msg) && !isFinishing()) {
            ToastUtils.showToastWithContext(this, msg, duration);
        }
    }

    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, false);
    }

    protected void showLoadingDialog(String msg, boolean canTouchBack) {
        showLoadingDialog(msg, canTouchBack, false);
    }

    protected void showLoadingDialog(String msg, boolean canTouchBack, boolean modal) {
        // Hiding first means a repeated call replaces the old dialog instead of stacking a second
        // one over it.
        hideLoadingDialog();
        // When finishing, nothing is created, and loadingDialog stays null after the hide above.
        if (!isFinishing()) {
            loadingDialog = new LoadingTipDialog(this);
            loadingDialog.show();
            loadingDialog.setTips(msg);
            loadingDialog.setModal(modal);
            // canTouchBack drives both back-key cancelling and outside-touch cancelling. The
            // shorter overloads pass false for it and false for modal.
            loadingDialog.setCancelable(canTouchBack);
            loadingDialog.setCanceledOnTouchOutside(canTouchBack);
        }
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * @param texts     取消、确定按钮文字
     * @param listeners 取消、确定按钮回调
     */
    protected void showCommonAlertDialog(String content, String[] texts, boolean cancelable, ButtonClickListener... listeners) {
        // An old alert that is still showing is closed, so only the newest content and listeners
        // are on screen.
        dismissAlertDialog();
        alertDialog = new CommonAlertDialog(this);
        alertDialog.setContent(content).setButtonTexts(texts).setButtonListeners(listeners);
        alertDialog.setCanceledOnTouchOutside(cancelable);
        // cancelable covers both the outside touch and the back key, just as with the update
        // dialog.
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
    }

    protected void showUpdateDialog(String title, String content, String[] texts, boolean cancelable, ButtonClickListener[] listeners) {
        // The button count comes from texts.length, so a one-element array gives the confirm-only
        // form and two elements give cancel plus confirm. A null array throws NullPointerException
        // here.
        showUpdateDialog(title, content, texts, texts.length, cancelable, listeners);
    }

    /**
     * @param buttonCount 1：只有确定按钮（强制升级，点击后不关闭），2：取消与确定
     */
    protected void showUpdateDialog(String title, String content, String[] texts, int buttonCount, boolean cancelable, ButtonClickListener[] listeners) {
        // A visible earlier update dialog is closed before the new one is built.
        dismissUpdateDialog();
        updateDialog = new UpdateDialog(this);
        updateDialog.setTitle(title).setContent(content).setButtonCount(buttonCount).setButtonTexts(texts).setButtonCallbacks(listeners);
        updateDialog.setCanceledOnTouchOutside(cancelable);
        updateDialog.setCancelable(cancelable);
        updateDialog.show();
    }

    protected void dismissAlertDialog() {
        // Only a dialog that is still showing is dismissed and released. One the user already
        // closed stays referenced until the next show call replaces the field.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    protected void dismissUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The base teardown (view unbinding, EventBus unregistering) runs first, then the dialogs
        // opened here are dismissed.
        super.onDestroy();
        hideLoadingDialog();
        dismissAlertDialog();
        dismissUpdateDialog();
    }
}
