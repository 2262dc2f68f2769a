/*
 * Shows one logout confirmation at a time, kept in a static field; showing another dismisses the
 * current one first. Either button clears the stored login and logs out of the IM session before
 * navigating: the first opens the main screen, the second the login screen.
 */
package net.pellara.pm.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.widget.dialog.CommonAlertDialog;

public class LogoutDialogHelper {
    @SuppressLint("StaticFieldLeak")
    private static CommonAlertDialog currentDialog;

    private static void dismissCurrentDialog() {
        // The field is cleared only when the dialog is still showing; a dismissed one stays
        // referenced until replaced.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.getContext();
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    public static void showConfirmDialog(Context context, String title, String[] btnArray, boolean canceled) {
        dismissCurrentDialog();
        currentDialog = new CommonAlertDialog(context);
        currentDialog.setContent(title)
                .setButtonTexts(btnArray)
                .setButtonListeners(new ButtonClickListener[]{
                        () -> logoutToHomePage(context),
                        () -> logoutToLoginPage(context)
                });
        // The same flag controls both back-key and outside-touch cancelling.
        currentDialog.setCanceledOnTouchOutside(canceled);
        currentDialog.setCancelable(canceled);
        currentDialog.show();
    }

    /**
     * Both logout steps run before navigation is started.
     */
    private static void logoutToLoginPage(Context context) {
        UserManager userManager = UserManager.getInstance();
        userManager.clearLoginInfo();
        ImLoginManager.getInstance().logout();
        ActivityLauncher.openLogin(context, true);
    }

    private static void logoutToHomePage(Context context) {
        UserManager userManager = UserManager.getInstance();
        userManager.clearLoginInfo();
        ImLoginManager.getInstance().logout();
        ActivityLauncher.openMain(context, true);
    }
}
