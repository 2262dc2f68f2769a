/*
 * Links group and chat settings to a presenter that sets tips, visibility and top state, leaves or
 * deletes a group and updates group settings and university. The view shows dialogs, toasts,
 * results, progress, counts, saving, status, switch and enabled state.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ProfileSettingContract {
    interface Presenter extends PresenterLifecycle<ProfileSettingContract.View> {

        /**
         * setTipEnabled and setTop share the same shape: an id, a boolean and an int third
         * argument.
         */
        void setTipEnabled(String id, boolean bool, int retryWritePermissions);

        void setVisible(boolean visiable, String id);

        void leaveGroup(String id);

        void setTop(String id, boolean f, int retryWritePermissions);

        /**
         * publicFlag and joinMode are passed as plain ints.
         */
        void updateGroupSettings(String groupId, int publicFlag, int joinMode);

        void updateUniversity(String groupId, String universityName, String universityId);

        void deleteGroup(String groupId);
    }

    interface View extends LoadView {

        void showLoadingDialog(String message);

        void showLoading();

        void showToast(String content);

        void showResult(String msg, String content);

        void showProgress(boolean isLoading);

        void showCount(int number);

        void showSaving(boolean isSaving);

        void showStatus(int status);

        void showSwitch(boolean isShow);

        void showEnabled(boolean isEnabled);
    }
}
