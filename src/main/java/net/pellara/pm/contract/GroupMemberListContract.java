/*
 * Pairs a member list view with a presenter that opens a list by type, offset, group and keyword,
 * refreshes it, and sends a batch message to chosen users. showUserInfos carries a flag telling
 * whether the list was refreshed.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;

public interface GroupMemberListContract {

    interface View extends LoadView {

        void onInviteSent();

        void showUserInfos(List<PmImUserInfoEntity> userInfos, boolean refreshed);

        void setLoading(boolean loading);

        void setEmpty(boolean empty);
    }

    interface Presenter extends PresenterLifecycle<GroupMemberListContract.View> {

        void refresh();

        void open(int listType, int offset, String groupId, String keyword);

        void sendBatchMessage(String groupId, List<String> userIds);
    }

}
