package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

/**
 * Links a user centre to a presenter that loads account info, blocks and unfollows a user, and
 * sets chat tip, block and top state. The view shows the user centre, blocked state, progress,
 * switch and follow state and load-more.
 */
public interface UserCenterContract {
    interface Presenter extends PresenterLifecycle<UserCenterContract.View> {

        void loadAccountInfo(String userId);

        /**
         * setChatTip, setChatBlocked and setChatTop all take a user id, a boolean and an int type
         * in that order.
         */
        void setChatTip(String userId, boolean isTipped, int type);

        void blockUser(String userId);

        void setChatBlocked(String userId, boolean hasBlocked, int type);

        void unfollowUser(String userId);

        void setChatTop(String userId, boolean isTopped, int type);
    }

    interface View extends LoadView {

        void showUserBlocked();

        void showUserCenter(UserCenterInfoEntity info);

        void showProgress(boolean flag);

        void showSwitchState(boolean followed, boolean blocked);

        /**
         * Pairs the follow flag with an int visible value rather than a boolean.
         */
        void showFollowState(boolean followed, int visible);

        void showLoadMore(boolean isLoading);

    }
}
