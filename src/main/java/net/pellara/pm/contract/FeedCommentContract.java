/*
 * Covers comments on a feed item. The presenter loads, refreshes, submits, likes, unlikes and
 * deletes, and the view gets single comments, lists, empty and loading states and toasts. Comment
 * ids travel as Strings, and refresh, like and unlike all take an int commentType.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedCommentEntity;
import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.network.b.ArticleParams;

public interface FeedCommentContract {
    interface Presenter extends PresenterLifecycle<FeedCommentContract.View> {

        void loadComments();

        void refreshComments(String feedId, int commentType);

        /**
         * Takes an ArticleParams from the network package instead of separate text and id fields.
         */
        void submitComment(ArticleParams params);

        void likeComment(String commentId, int commentType);

        void deleteComment(String commentId);

        void unlikeComment(String commentId, int commentType);
    }

    interface View extends LoadView {

        void showCommentAdded(String commentId);

        void showFavoriteChanged();

        void showLoading();

        void showComment(PmFeedCommentEntity datas);

        void showToast(String msg);

        void showProgress(boolean isLoading);

        /**
         * The list comes with an int update value in front of it; showComment is the call for a
         * single entity.
         */
        void showComments(int update, List<PmFeedCommentEntity> datas);

        void hideLoading();

        void showReplyResult(String success);

        void showEmpty();

    }
}
