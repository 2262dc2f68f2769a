/*
 * Links the group message list to its presenter. The presenter loads pages by page and size,
 * handles join requests and notices by list position and deletes all notices, and the view shows
 * messages, unread counts, toasts and loading, progress, empty and load-more states.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupMsgEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface GroupMessageContract {
    interface Presenter extends PresenterLifecycle<GroupMessageContract.View> {

        void loadPage(int page, int pageSize);

        /**
         * Takes batch_user_id as one String with the list position of the row acted on.
         */
        void handleGroupApply(String group_id, String batch_user_id, int position);

        void updateNoticeApply(String group_note_id, String user_id, int type, int position);

        void deleteAllNotices();
    }

    interface View extends LoadView {

        void showLoadingDialog(String message);

        void showLoading();

        /**
         * Gets two separate unread ints in one call.
         */
        void setUnreadCount(int unReadCountQuestion, int unReadCount);

        void showToast(String content);

        void showGroupMessages(List<PmGroupMsgEntity> datas, boolean isRef);

        void showProgress(boolean isLoading);

        void showEmpty();

        void showLoadMore(boolean isLoading);

    }
}
