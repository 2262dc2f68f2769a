/*
 * Links a group post screen to its presenter. The presenter loads a post by id and pins or unpins
 * it by position, post id and group id, and the view shows the group, the feed, like results,
 * errors or a missing post.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.FeedGroupEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedGroupContract {
    interface Presenter extends PresenterLifecycle<FeedGroupContract.View> {

        void topGroupPost(int position, String postId, String groupId);

        void loadGroupPost(String postId);

        void untopGroupPost(int position, String postId, String groupId);
    }

    interface View extends LoadView {

        void markInGroup();

        void showPostMissing();

        void showFeedGroup(FeedGroupEntity datas);

        void showFeed(PmFeedEntity data);

        /**
         * likeCount and success are boxed Integer and Boolean, so either may be null and must be
         * checked before unboxing; isLiked is a primitive and always has a value.
         */
        void showLikeResult(boolean isLiked,Integer likeCount,Boolean success);

        void showFeedError(boolean isSuccess, int code, String s);

        void hideLoading();
    }
}
