package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MusicPlaylistContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showLoading();

        void dispatchVisibility(boolean isInvisible);

        void showMusicList(boolean isRef, List<PmMusicEntity> allData);

        void showMusicPage(boolean hasNext, int curPage);

    }
}
