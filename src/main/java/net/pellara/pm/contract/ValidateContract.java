/*
 * Links a remark editor to a presenter that updates a remark for a user id; the view gets the new
 * remarks or a toast.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ValidateContract {
    interface Presenter extends PresenterLifecycle<ValidateContract.View> {

        void updateRemark(String toUserId, String remark);
    }

    interface View extends LoadView {

        void onRemarkUpdated(String newRemarks);

        void showToast(String code);
    }
}
