package net.pellara.pm.contract;

import java.util.List;
import java.util.Map;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedGroupRecommendContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showFeedUsers(List<PmFeedUserEntity> users);

        void showTagCounts(Map<String, Integer> datas);

        void showGroupList(PGroupListEntity groupListEntity);

        void showContacts(PmContactsResultEntity datas, int size);

        void showProgress(boolean isProgress);

        void showCount(int size);

        void showRecommendGroups(List<FeedRecommendGroupEntity> datas);

        void showLoadMore(boolean isLoading);
    }
}
