package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface AccountBindContract {
    interface Presenter extends PresenterLifecycle<AccountBindContract.View2> {

    }

    interface View2 extends LoadView {

        void showBindResult(String code);

        void showUnbindResult(String code);
    }
}
