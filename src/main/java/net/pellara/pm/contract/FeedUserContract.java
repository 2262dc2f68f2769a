package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedUserContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showUserCenter(UserCenterInfoEntity datas);

        void showFeedUsers(boolean isRef, List<PmFeedEntity> datas);

        void showFollowResult(boolean isFollowed,boolean isIsSubscribe);
    }
}
