package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface RefreshContract {
    interface Presenter extends PresenterLifecycle<RefreshContract.View2> {

        void loginByQrcode(String code);
    }

    interface View2 extends LoadView {

        void showLoading();
    }
}
