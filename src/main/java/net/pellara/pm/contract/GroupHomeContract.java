package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.dto.PBannerResultEntity;
import net.pellara.pm.entity.dto.PmGroupPostingsResultEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface GroupHomeContract extends PresenterLifecycle {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showTip(String content, int time);

        void showBanners(List<PBannerResultEntity> banners);

        void showPostings(PmGroupPostingsResultEntity list);

        void dispatchVisibility(boolean isInvisible);

        void showRecommends(List<PmGroupRecommendsEntity> recommends);
    }
}
