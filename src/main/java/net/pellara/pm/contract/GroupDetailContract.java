/*
 * Links a group detail screen to its presenter. The presenter loads the group, transfers
 * ownership, removes members and adds admins, all keyed by group_id, and the view shows the
 * detail, removal, error and empty states and closes dialogs or the screen.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface GroupDetailContract {
    interface Presenter extends PresenterLifecycle<GroupDetailContract.View> {

        void loadGroupInfo(String group_id);

        void transferOwner(String group_id, String receiverId);

        /**
         * Takes a List of user id Strings with an int type, so several members are removed in one
         * call.
         */
        void kickMembers(String group_id, List<String> userList, int type);

        void addAdmin(String group_id, String memberId);
    }

    interface View extends LoadView {

        void showMembersRemoved();

        void showGroupDetail(PmGroupDetailEntity entity);

        void showError();

        void showEmpty();

        void dismissDialog();

        void onFinish();
    }
}
