/*
 * Lets a presenter bound to this View show IM users, toasts and loading, progress and load-more
 * states.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ImUserInfoContract {
    interface Presenter extends PresenterLifecycle<ImUserInfoContract.View> {

    }

    interface View extends LoadView {

        void showLoadingDialog(String message);

        void showLoading();

        void showToast(String s);

        void showProgress(boolean isLoading);

        /**
         * Puts isRef before the list, the reverse of ImUserGroupContract's showImUsers.
         */
        void showImUsers(boolean isRef, List<PmImUserInfoEntity> datas);

        void showLoadMore(boolean isLoading);

    }
}
