/*
 * Links a user's feed page to its presenter. The presenter loads account info and a page of feeds
 * by user id and follows a user, and the view shows the user centre, the feeds with a refresh flag
 * and the follow result.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedUserContract {
    interface Presenter extends PresenterLifecycle<FeedUserContract.View> {

        void loadAccountInfo(String userId);

        void loadFeeds(String userId, int page);

        void follow(String toUserId);
    }

    interface View extends LoadView {

        void showUserCenter(UserCenterInfoEntity datas);

        void showFeedUsers(boolean isRef, List<PmFeedEntity> datas);

        /**
         * Reports two separate booleans, so follow and subscribe state can differ.
         */
        void showFollowResult(boolean isFollowed,boolean isIsSubscribe);
    }
}
