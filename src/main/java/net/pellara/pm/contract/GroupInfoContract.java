package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupInfoEntity;

public interface GroupInfoContract {

    interface View2 extends LoadView {

        void hideLoading();

        void showGroupInfo(PmGroupInfoEntity info);

        void showLoadingDialog(String message);

        void setEditable(boolean editable);

    }

    interface Presenter extends PresenterLifecycle<GroupInfoContract.View2> {

        void updateGroupInfo(String parentId, PmGroupInfoEntity entity);
    }

}
