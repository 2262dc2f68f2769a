/*
 * Declares only a View and no Presenter. The view takes feeds with one boolean flag, a network
 * error call, visibility calls and hideLoading.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;

public interface FeedPageContract {
    interface View extends LoadView {

        void isParentInvisible();

        void showNetworkError();

        void dispatchVisibility(boolean typeNo1);

        void showFeeds(boolean isInvisible, List<PmFeedEntity> datas);

        void hideLoading();

    }
}
