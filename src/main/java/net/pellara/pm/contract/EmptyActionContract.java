/*
 * Couples a presenter with no methods of its own to a view whose one extra call moves on to the
 * next screen.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface EmptyActionContract {
    interface Presenter extends PresenterLifecycle<EmptyActionContract.View> {

    }

    interface View extends LoadView {

        void openNextScreen();
    }
}
