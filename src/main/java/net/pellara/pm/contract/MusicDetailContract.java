/*
 * Links a music detail screen to a presenter that loads one track by id and sets its collected
 * state; the view shows the PmMusicEntity and toggles its own collected mark.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MusicDetailContract {
    interface Presenter extends PresenterLifecycle<MusicDetailContract.View> {

        void loadMusicInfo(String musicId);

        void toggleCollect(boolean collected, String musicId);
    }

    interface View extends LoadView {

        void toggleCollected();

        void showMusic(PmMusicEntity musicEntity);
    }
}
