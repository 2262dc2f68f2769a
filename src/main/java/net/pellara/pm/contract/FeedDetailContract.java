/*
 * Drives one feed detail screen. The presenter shares, deletes, favourites and blocks, and the
 * view shows the loaded PmFeedEntity. Outcomes come back as a flag with a message, a code with a
 * greet String, or a flag, code and message.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedDetailContract {
    interface Presenter extends PresenterLifecycle<FeedDetailContract.View> {

        void shareFeed(int position, String feedId, int type);

        void deleteFeed(PmFeedEntity entity);

        /**
         * Takes the favourite state, the list position, the feed and author ids and an int type
         * together.
         */
        void setFavorite(boolean fovRes, int position, String feedId, String authorId, int type);

        void setBlocked(boolean blocked, String toUserId);
    }

    interface View extends LoadView {
        void showMessage(boolean success, String content);

        void showResultCode(int code, String greet);

        void showFeedDetail(PmFeedEntity data);

        void showDetailError(boolean success, int code, String msg);
    }
}
