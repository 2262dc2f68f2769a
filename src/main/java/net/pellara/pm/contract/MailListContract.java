/*
 * Links a mail list screen to a presenter that syncs contacts; the view gets a PMailListEntity or
 * a String message.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PMailListEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MailListContract {
    interface Presenter extends PresenterLifecycle<MailListContract.View> {

        void syncContacts();
    }

    interface View extends LoadView {

        void showMailList(PMailListEntity mailList);

        void showMessage(String content);
    }
}
