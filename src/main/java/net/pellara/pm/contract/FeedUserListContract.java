/*
 * Pairs a presenter that adds nothing to PresenterLifecycle with a view that shows feed users,
 * follow results by type, feeds and visibility changes.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedUserListContract {
    interface Presenter extends PresenterLifecycle<FeedUserListContract.View> {

    }

    interface View extends LoadView {

        void isParentInvisible();

        void isVisibleToUser();

        void showFeedUsers(List<PmFeedUserEntity> datas);

        void showFollowResult(PmFeedUserEntity feedUser, int type);

        void dispatchVisibility(boolean typeNo1);

        /**
         * Takes two flags before the list, where FeedPageContract's showFeeds takes one.
         */
        void showFeeds(boolean isInvisible, boolean isPrepare, List<PmFeedEntity> datas);

        void hideLoading();

    }
}
