package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedCommentEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface FeedCommentContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showLoading();

        void showComment(PmFeedCommentEntity datas);

        void showToast(String msg);

        void showProgress(boolean isLoading);

        void showComments(int update, List<PmFeedCommentEntity> datas);

        void hideLoading();

        void showReplyResult(String success);

        void showEmpty();

    }
}
