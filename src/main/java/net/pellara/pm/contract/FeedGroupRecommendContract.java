/*
 * Gathers group and user discovery in one contract. The presenter loads follow, fan, search,
 * recommend, university and total lists, follows and unfollows users, and handles clicks on groups
 * and users. The view gets feed users, tag counts keyed by String, group lists, contacts with a
 * size, recommended groups, a count and progress or load-more flags. Most list loads take an int
 * offset with a tab or module int.
 */
package net.pellara.pm.contract;

import java.util.List;
import java.util.Map;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.utils.IntSelectionListener;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;

public interface FeedGroupRecommendContract {
    interface Presenter extends PresenterLifecycle<FeedGroupRecommendContract.View> {

        /**
         * Takes an IntSelectionListener with the position and id, while followUser takes the user
         * entity instead of a listener.
         */
        void followUserCallback(int position, String id, IntSelectionListener listener);

        void loadGroupList(PGroupListEntity groupList);

        void loadFocusList(int offset, int tab);

        void loadFansList(int offset, int tab);

        void followUser(int position, String toUserId, PmContactsUserInfoResultEntity user);

        /**
         * Like followUserCallback, this hands the outcome route to an IntSelectionListener rather
         * than to a View method.
         */
        void unfollowUser(int position, String otherUserId, IntSelectionListener listener);

        /**
         * loadSearchPage, loadSearchResults, loadByType and reloadSearchGroups all take a keyword
         * with a module int; the last three name it moduleMask, while loadUserSearch and the focus
         * and fan loads take a tab instead.
         */
        void loadSearchPage(String keyword, int offset, int module);

        void onGroupClicked(PGroupEntity entity);

        void loadUserSearch(String keyword, int offset, int tab);

        void loadRecommendUsers();

        void loadUniversityGroups();

        void loadSearchResults(String keyword, int offset, int moduleMask);

        void loadTotals();

        void loadByType(String keyword, int moduleMask);

        void reloadSearchGroups(String keyword, int offset, int moduleMask);

        void loadTabPage(int tab);

        void refresh();

        /**
         * Gets the clicked contact entity itself, matching followUser, which receives the same
         * type.
         */
        void onUserClicked(PmContactsUserInfoResultEntity userEntity);
    }

    interface View extends LoadView {

        void showFeedUsers(List<PmFeedUserEntity> users);

        void showTagCounts(Map<String, Integer> datas);

        void showGroupList(PGroupListEntity groupListEntity);

        /**
         * Receives the result entity together with a separate int size.
         */
        void showContacts(PmContactsResultEntity datas, int size);

        void showProgress(boolean isProgress);

        void showCount(int size);

        void showRecommendGroups(List<FeedRecommendGroupEntity> datas);

        void showLoadMore(boolean isLoading);
    }
}
