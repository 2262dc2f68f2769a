/*
 * Pairs a recommended-user list view with a presenter bound through PresenterLifecycle. The view
 * is told of follow changes by row position and user id, of the end of a refresh, and of whether
 * more can load.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedUserEntity;

public interface RecommendUserContract {

    interface View extends LoadView {

        void onUserFollowed(int position, String userId);

        void showRecommendUsers(List<PmFeedUserEntity> users);

        void onRefreshed();

        void setLoadMoreEnabled(boolean enable);

    }

    interface Presenter extends PresenterLifecycle<RecommendUserContract.View> {

    }

}
