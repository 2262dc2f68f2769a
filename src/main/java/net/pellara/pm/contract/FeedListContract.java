/*
 * Links a feed list screen to a presenter that searches by keyword and tag and publishes video.
 * The view shows feed pages and errors and passes visibility on to itself and to its children.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedListContract {
    interface Presenter extends PresenterLifecycle<FeedListContract.View> {

        void search(String keyword, String tag);

        void publishVideo(boolean move2circle);
    }

    interface View extends LoadView {

        void isParentInvisible();

        /**
         * Page state comes as four values: the total, the hots count, whether a next page exists
         * and the current page number.
         */
        void showFeedPage(int total, int hots, boolean hasNext, int curPage);

        void dispatchVisibility(boolean isInvisible);

        /**
         * Gets a flag, an int code and a message, the same shape as showDetailError in
         * FeedDetailContract.
         */
        void showFeedError(boolean flag, int code, String message);

        void showFeeds(boolean hasNext, List<PmFeedEntity> feeds);

        void dispatchToChildren(boolean isInvisible);
    }
}
