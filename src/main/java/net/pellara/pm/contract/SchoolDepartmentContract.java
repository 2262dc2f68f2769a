/*
 * Links school and department setup to a presenter that updates UserInfo and loads departments by
 * university id. The view shows departments, login info, an uploaded avatar URL, toasts and
 * loading states.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PSchoolDepartmentEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface SchoolDepartmentContract {
    interface Presenter extends PresenterLifecycle<SchoolDepartmentContract.View> {

        /**
         * Takes a whole PLoginEntity.UserInfo, while showLoginInfo on the view gets a LoginInfo.
         */
        void updateUserInfo(PLoginEntity.UserInfo info);

        void loadUniversityDepartments(String universityId);
    }

    interface View extends LoadView {

        void showAvatarUploaded(String url);

        void showLoading();

        void showDepartments(List<PSchoolDepartmentEntity.SchoolDepartmentEntity> list);

        void showLoginInfo(PLoginEntity.LoginInfo loginInfo);

        void showToast(String message);

        void showLoadingDialog(String message);
    }
}
