package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PMailListEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MailListContract {
    interface Presenter extends PresenterLifecycle<MailListContract.View2> {

        void syncContacts();
    }

    interface View2 extends LoadView {

        void showMailList(PMailListEntity mailList);

        void showMessage(String content);
    }
}
