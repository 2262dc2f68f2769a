package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.proto.entity.ListAccountBlackResponse;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface AccountBlackContract {
    interface Presenter extends PresenterLifecycle<AccountBlackContract.View2> {

    }

    interface View2 extends LoadView {

        void showLoading();

        void showBlackList(ListAccountBlackResponse result);

        void showProgress(boolean b);

        void showCount(int size);
    }
}
