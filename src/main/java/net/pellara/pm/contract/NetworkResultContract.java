/*
 * Lets a presenter bound to this View report a result or a network error with its PageParams.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.network.b.PageParams;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface NetworkResultContract {
    interface Presenter extends PresenterLifecycle<NetworkResultContract.View> {

    }

    interface View extends LoadView {

        /**
         * success is a boxed Boolean, so it may be null and must be checked before unboxing.
         */
        void showResult(Boolean success);

        void showNetworkError(PageParams params);
    }
}
