/*
 * Connects a group info view, which can show the info, a loading dialog and an editable state,
 * with a presenter that sends updated info for a group under a parent id.
 */
package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupInfoEntity;

public interface GroupInfoContract {

    interface View extends LoadView {

        void hideLoading();

        void showGroupInfo(PmGroupInfoEntity info);

        void showLoadingDialog(String message);

        void setEditable(boolean editable);

    }

    interface Presenter extends PresenterLifecycle<GroupInfoContract.View> {

        void updateGroupInfo(String parentId, PmGroupInfoEntity entity);
    }

}
