package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface AccountBindContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showBindResult(String code);

        void showUnbindResult(String code);
    }
}
