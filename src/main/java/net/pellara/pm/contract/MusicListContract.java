/*
 * Links a song list to a presenter that loads songs; the view gets a List of Song from the video
 * music package.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.video.music.Song;

public interface MusicListContract {
    interface Presenter extends PresenterLifecycle<MusicListContract.View> {

        void loadSongs();
    }

    interface View extends LoadView {

        void showSongs(List<Song> songs);
    }
}
