package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PMusicCateEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MusicCategoryContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showMusicCategories(List<PMusicCateEntity.MusicCateEntity> cates);
    }
}
