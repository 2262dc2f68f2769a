package net.pellara.pm.contract;

import android.graphics.Bitmap;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;

public interface GroupDetailContract2 {

    interface View2 extends LoadView {

        void showCover(Bitmap bitmap);

        void showGroupId(Long groupId);

        void showName(String name);

        void showTitle(String text, String tag);

        void onLoadFinished();

        void showFeeds(List<PmFeedEntity> entities);

        void showDetail(PmGroupDetailEntity entity);

        void onFeedsLoaded(int total);

        void showSimilarGroups(List<SimilarRecommendGroupEntity> groups);

    }

    interface Presenter extends PresenterLifecycle {

    }

}
