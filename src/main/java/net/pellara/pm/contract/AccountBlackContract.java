/*
 * Links a presenter typed to this View with a screen that gets a ListAccountBlackResponse, a
 * separate int count and progress state. The presenter declares no calls beyond
 * PresenterLifecycle.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.proto.entity.ListAccountBlackResponse;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface AccountBlackContract {
    interface Presenter extends PresenterLifecycle<AccountBlackContract.View> {

    }

    interface View extends LoadView {

        void showLoading();

        void showBlackList(ListAccountBlackResponse result);

        void showProgress(boolean b);

        void showCount(int size);
    }
}
