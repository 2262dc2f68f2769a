/*
 * Lets a presenter bound to this View show a user list with an isRef flag, progress and an empty
 * state.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ImUserListContract {
    interface Presenter extends PresenterLifecycle<ImUserListContract.View> {

    }

    interface View extends LoadView {

        void showUserList(List<PmImUserInfoEntity> datas, boolean isRef);

        void showProgress(boolean show);

        void showEmpty(boolean isLoading);
    }
}
