package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface UserCenterContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showLoading();

        void showUserCenter(UserCenterInfoEntity info);

        void showProgress(boolean flag);

        void showSwitchState(boolean followed, boolean blocked);

        void showFollowState(boolean followed, int visible);

        void showLoadMore(boolean isLoading);

    }
}
