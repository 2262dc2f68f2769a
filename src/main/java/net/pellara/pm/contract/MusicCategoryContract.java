/*
 * Links a music category screen to a presenter that loads categories; the view gets the nested
 * MusicCateEntity list.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PMusicCateEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MusicCategoryContract {
    interface Presenter extends PresenterLifecycle<MusicCategoryContract.View> {

        void loadCategories();
    }

    interface View extends LoadView {

        void showMusicCategories(List<PMusicCateEntity.MusicCateEntity> cates);
    }
}
