/*
 * Links a QR code login screen to a presenter that logs in by code; the view adds only a loading
 * call.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface RefreshContract {
    interface Presenter extends PresenterLifecycle<RefreshContract.View> {

        void loginByQrcode(String code);
    }

    interface View extends LoadView {

        void showLoading();
    }
}
