/*
 * Its view adds loadData, hideLoading and a loading dialog with a String to LoadView; the
 * Presenter declares nothing.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface LoadingContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View extends LoadView {
        void loadData();

        void hideLoading();

        void showLoadingDialog(String s);
    }
}
