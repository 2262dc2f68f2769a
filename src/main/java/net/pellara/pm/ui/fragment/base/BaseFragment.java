/*
 * Keeps one loading dialog, one alert dialog and one update dialog per fragment in fields. Each
 * show method dismisses the earlier dialog of its kind before building a new one. onDestroy
 * dismisses all three so none is left open once the fragment is gone.
 */
package net.pellara.pm.ui.fragment.base;

import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.dialog.LoadingTipDialog;
import net.pellara.pm.widget.dialog.UpdateDialog;

/**
 * Fragment 实现类的基类
 */
public abstract class BaseFragment extends BaseLazyLoadFragment {

    /**
     * 等待进度框
     */
    private LoadingTipDialog progressDialog;

    /**
     * 升级弹出框
     */
    private UpdateDialog updateDialog;

    /**
     * 公共弹出框
     */
    private CommonAlertDialog alertDialog;

    /**
     * The earlier loading dialog is dismissed first. If the fragment has no activity, no new
     * dialog is built. canTouchBack sets both back-key and outside-touch cancelling.
     */
    protected void showProgressDialog(String msg, boolean canTouchBack, boolean modal) {
        dismissProgressDialog();
        if (getActivity() != null) {
            progressDialog = new LoadingTipDialog(getActivity());
            progressDialog.show();
            progressDialog.setTips(msg);
            progressDialog.setModal(modal);
            progressDialog.setCancelable(canTouchBack);
            progressDialog.setCanceledOnTouchOutside(canTouchBack);
        }
    }

    /**
     * The texts and listeners are handed to the dialog as given. cancelable sets both back-key and
     * outside-touch cancelling.
     */
    protected void showAlertDialog(String content, String[] texts, boolean cancelable, ButtonClickListener... listeners) {
        dismissAlertDialog();
        alertDialog = new CommonAlertDialog(context);
        alertDialog.setContent(content).setButtonTexts(texts).setButtonListeners(listeners);
        alertDialog.setCanceledOnTouchOutside(cancelable);
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
    }

    /**
     * Shows the error text in the modal loading dialog, which back or an outside touch can close.
     */
    protected void showFieldError(String errTips) {
        showProgressDialog(errTips, true, true);
    }

    /**
     * The dialog is dismissed and its reference cleared only while the fragment still has an
     * activity. Otherwise the reference is kept.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null && getActivity() != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // The superclass runs first, and then each dialog this fragment opened is closed.
        super.onDestroy();
        dismissProgressDialog();
        dismissAlertDialog();
        dismissUpdateDialog();
    }

    /**
     * Only a dialog that is still showing is dismissed and cleared. A hidden one keeps its
     * reference.
     */
    protected void dismissUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    /**
     * Same rule as the update dialog: nothing happens unless the alert is currently showing.
     */
    protected void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

}
