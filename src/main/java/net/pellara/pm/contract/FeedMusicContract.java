/*
 * Lets a presenter bound to this View pass a FeedMusicEntity to the screen.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.FeedMusicEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedMusicContract {
    interface Presenter extends PresenterLifecycle<FeedMusicContract.View> {

    }

    interface View extends LoadView {

        void showFeedMusic(FeedMusicEntity feedMusic);
    }
}
