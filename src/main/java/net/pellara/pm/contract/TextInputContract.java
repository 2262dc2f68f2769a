/*
 * Lets a presenter bound to this View report a saved signature with a message, show loading and
 * show a toast.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface TextInputContract {
    interface Presenter extends PresenterLifecycle<TextInputContract.View> {

    }

    interface View extends LoadView {

        void onSignatureSaved(String message);

        void showLoading();

        void showToast(String size);
    }
}
