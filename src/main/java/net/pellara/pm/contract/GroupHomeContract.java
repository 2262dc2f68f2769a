/*
 * Links the group home screen to a presenter that refreshes, loads banners, university groups and
 * recommends, caches postings and updates the university. The view shows a tip for an int time,
 * banners, postings, recommends and visibility changes.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.dto.PBannerResultEntity;
import net.pellara.pm.entity.dto.PmGroupPostingsResultEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface GroupHomeContract extends PresenterLifecycle {
    interface Presenter extends PresenterLifecycle<GroupHomeContract.View> {

        void refresh();

        void loadBanners(String id, String type);

        void loadUniversityGroups(String universityId, String universityName, String type);

        /**
         * The entity cached here is the same PmGroupPostingsResultEntity type that showPostings
         * takes, filed under a String target.
         */
        void cachePostings(String target, PmGroupPostingsResultEntity entity);

        /**
         * The only presenter method in these contracts that returns a value, an int, so callers
         * read it directly instead of waiting for a View callback.
         */
        int getPageSize2();

        void updateUniversity(String universityId, String universityName);

        void loadRecommends();
    }

    interface View extends LoadView {

        void showTip(String content, int time);

        void showBanners(List<PBannerResultEntity> banners);

        void showPostings(PmGroupPostingsResultEntity list);

        void dispatchVisibility(boolean isInvisible);

        void showRecommends(List<PmGroupRecommendsEntity> recommends);
    }
}
