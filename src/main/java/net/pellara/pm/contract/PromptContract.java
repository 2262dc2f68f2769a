/*
 * Lets a presenter bound to this View show a loading state or a String message.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface PromptContract {
    interface Presenter extends PresenterLifecycle<PromptContract.View> {

    }

    interface View extends LoadView {

        void showLoading();

        void showMessage(String m);
    }
}
