/*
 * A smaller form of group detail: the presenter loads one group by id, and the view shows loading,
 * a PmGroupDetailEntity or an error, without the member actions of GroupDetailContract.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface GroupDetailSimpleContract {
    interface Presenter extends PresenterLifecycle<GroupDetailSimpleContract.View> {

        void loadGroupInfo(String group_id);
    }

    interface View extends LoadView {

        void showLoading();

        void showGroupDetail(PmGroupDetailEntity entity);

        void showError();

    }
}
