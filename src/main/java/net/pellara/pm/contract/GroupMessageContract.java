package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupMsgEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface GroupMessageContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showLoading();

        void setUnreadCount(int unReadCountQuestion, int unReadCount);

        void showToast(String content);

        void showGroupMessages(List<PmGroupMsgEntity> datas, boolean isRef);

        void showProgress(boolean isLoading);

        void showEmpty();

        void showLoadMore(boolean isLoading);

    }
}
