/*
 * Links a video search screen to a presenter that loads favourite videos. The view shows results
 * with an isRef flag, a count, toasts and visibility changes.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface VideoSearchContract {
    interface Presenter extends PresenterLifecycle<VideoSearchContract.View> {

        void loadFavoriteVideos();
    }

    interface View extends LoadView {

        void isParentInvisible();

        void showToast(String string);

        void dispatchVisibility(boolean isInvisible);

        void showSearchResults(boolean isRef, List<VideoEntity> datas);

        void showCount(int size);

    }
}
