package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface LoginContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showLoading();

        void showLoginSuccess(PLoginEntity.LoginInfo loginInfo);

        void showLoginWithAccount(PLoginEntity.LoginInfo loginInfo, String imAccount);

        void hideLoading();

        void showError();

    }
}
