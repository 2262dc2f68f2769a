/*
 * Pairs the admin-list view, which shows member entries and reacts to page and keyword changes,
 * with a presenter that loads a group's admins and removes one.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;

public interface GroupAdminContract {

    interface View extends LoadView {

        void hideLoading();

        void onPageChanged(int page);

        void onKeywordChanged(String keyword);

        void showMembers(List<PmGroupMemberEntity> items);

    }

    interface Presenter extends PresenterLifecycle<GroupAdminContract.View> {

        void removeAdmin(String groupId, String userId, int position);

        void loadAdmins(String groupId, boolean showLoading);
    }

}
