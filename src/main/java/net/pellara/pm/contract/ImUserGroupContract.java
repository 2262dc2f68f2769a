/*
 * Links an IM user list to a presenter that refreshes, pages by offset and size and toggles
 * follows by position. The view shows users, progress, group state and load-more.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ImUserGroupContract {
    interface Presenter extends PresenterLifecycle<ImUserGroupContract.View> {

        void refresh();

        void loadPage(int offset, int pageSize);

        /**
         * Takes the target follow state as a boolean instead of flipping it, plus the list
         * position.
         */
        void toggleFollow(String followUserId, boolean follow, int position);
    }

    interface View extends LoadView {

        void showImUsers(List<PmImUserInfoEntity> datas, boolean isRef);

        void showProgress(boolean isLoading);

        void showGroupState(boolean isFollowed, boolean isJoined, int group);

        void showLoadMore(boolean isLoading);
    }
}
