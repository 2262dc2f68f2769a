/*
 * Links a screen listing the user's groups with a presenter that loads them, hides or shows groups
 * by id, and toggles whether hidden groups are listed. The view takes both a full replacement
 * (setGroups) and appended pages (appendGroups), as well as a count against a total and the
 * removal of a single row.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivity;

public interface GroupDisplaySettingContract {

    interface View extends LoadView {

        void onRefreshComplete();

        void setRefreshEnabled(boolean enabled);

        void resetSelection();

        void setGroups(List<GroupDisplaySettingActivity.GroupItem> items);

        void updateCount(int count, int total);

        void removeGroup(int position, String groupId);

        void appendGroups(List<GroupDisplaySettingActivity.GroupItem> items);

        void showLoading();

        void hideLoading();

    }

    interface Presenter extends PresenterLifecycle<GroupDisplaySettingContract.View> {

        void loadGroups();

        void hideGroup(int position, String groupId);

        void showGroups(List<String> groupIds);

        void setShowHidden(boolean showHidden);

        void loadMyGroupTotal();
    }

}
