/*
 * Links a video list to a presenter that loads video music and one video by id and type. The view
 * shows videos with an isRef flag, a count and visibility changes.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface VideoListContract {
    interface Presenter extends PresenterLifecycle<VideoListContract.View> {

        void loadVideoMusic();

        void loadVideo(String videoId, int type);
    }

    interface View extends LoadView {

        void isParentInvisible();

        void dispatchVisibility(boolean isInvisible);

        void showVideoList(boolean isRef, List<VideoEntity> data);

        void showCount(int size);
    }
}
