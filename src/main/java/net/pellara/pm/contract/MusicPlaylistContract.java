/*
 * Links a music playlist to a presenter that sets a keyword and category, loads hot, favourite,
 * category and search results, loads more and collects tracks. The view shows a list with an isRef
 * flag, page state and visibility changes.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MusicPlaylistContract {
    interface Presenter extends PresenterLifecycle<MusicPlaylistContract.View> {

        /**
         * loadCateMusic, searchMusic and loadMore take no arguments, so the category, keyword and
         * page they use can only come from earlier setCateId and setKeyword calls or other
         * presenter state.
         */
        void reload();

        void setKeyword(String keyword);

        void loadMore();

        void setCateId(int id);

        void loadHotMusic();

        void loadFavoriteMusic();

        void loadCateMusic();

        void searchMusic();

        /**
         * Takes the list position with the music id, so the row can be found again.
         */
        void toggleCollect(boolean collected, int position,String musicId);
    }

    interface View extends LoadView {

        void isParentInvisible();

        void dispatchVisibility(boolean isInvisible);

        void showMusicList(boolean isRef, List<PmMusicEntity> allData);

        void showMusicPage(boolean hasNext, int curPage);

    }
}
