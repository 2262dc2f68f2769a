/*
 * Links user info editing to a presenter that loads invite code and user info, follows, submits an
 * invite code and uploads a background image by path. The view shows info, save results, toasts
 * and field, name and phone errors.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface UserInfoEditContract {
    interface Presenter extends PresenterLifecycle<UserInfoEditContract.View> {

        void loadInviteCode();

        void toggleFollow(String toUserId);

        void loadUserInfo(String userId);

        void submitInviteCode(String inviteCode);

        void uploadBackgroundImage(String path);
    }

    interface View extends LoadView {

        void isParentInvisible();

        void isVisibleToUser();

        void showToast(String size);

        void showUserInfo(UserCenterInfoEntity datas);

        /**
         * Gets two flags, so a save can succeed without anything having changed.
         */
        void showSaveResult(boolean isSuccess, boolean isModified);

        void hideLoading();

        void showFieldError(String error);

        void showNameError(String error);

        void showPhoneError(String error);
    }
}
