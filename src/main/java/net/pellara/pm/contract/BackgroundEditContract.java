/*
 * Connects a presenter with reload and load calls to a view that gets background items grouped in
 * an ArrayMap, a list of edits, a loading signal and a progress flag.
 */
package net.pellara.pm.contract;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.BackgroundEditEntity;
import net.pellara.pm.entity.PmBackgroundEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface BackgroundEditContract {
    interface Presenter extends PresenterLifecycle<BackgroundEditContract.View> {

        void reload();

        void loadBackgrounds();
    }

    interface View extends LoadView {

        void showLoading();

        /**
         * Items are grouped under boxed Integer keys, each holding an ArrayList of ItemsBean. The
         * edits come as a separate list beside the map rather than inside it.
         */
        void showBackgrounds(ArrayMap<Integer, ArrayList<PmBackgroundEntity.ItemsBean>> backgrounds, List<BackgroundEditEntity> edits);

        void showProgress(boolean isLoading);
    }
}
