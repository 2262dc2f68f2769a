/*
 * Lets a presenter bound to this View send group members, a loading state or an empty state to the
 * screen.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface GroupMemberContract {
    interface Presenter extends PresenterLifecycle<GroupMemberContract.View> {

    }

    interface View extends LoadView {

        void showLoading();

        void showMembers(List<PmGroupMemberEntity> datas);

        void showEmpty();
    }
}
