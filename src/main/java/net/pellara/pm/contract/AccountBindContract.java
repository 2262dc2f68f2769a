/*
 * Pairs a presenter that adds nothing to PresenterLifecycle with a LoadView told bind and unbind
 * outcomes as String codes.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface AccountBindContract {
    interface Presenter extends PresenterLifecycle<AccountBindContract.View> {

    }

    interface View extends LoadView {

        void showBindResult(String code);

        void showUnbindResult(String code);
    }
}
