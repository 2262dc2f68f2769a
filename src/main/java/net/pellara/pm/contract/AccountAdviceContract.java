/*
 * Pairs a view that is told when advice is submitted with a presenter bound to that view through
 * PresenterLifecycle.
 */
package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;

public interface AccountAdviceContract extends LoadView {

    interface View extends LoadView {

        void onAdviceSubmitted();

    }

    interface Presenter extends PresenterLifecycle<AccountAdviceContract.View> {

    }

}
