package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ValidateContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showToast(String code);
    }
}
