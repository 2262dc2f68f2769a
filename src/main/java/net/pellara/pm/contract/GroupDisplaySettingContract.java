package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivity;

public interface GroupDisplaySettingContract {

    interface View2 extends LoadView {

        void onLoadFinished();

        void showProgress(boolean show);

        void onSaved();

        void showGroups(List<GroupDisplaySettingActivity.GroupItem> items);

        void updateSelection(int selectedPos, int total);

        void updateItem(int selectedPos, String name);

        void showDisplayGroups(List<GroupDisplaySettingActivity.GroupItem> displayGroups);

        void onSaveFailed();

        void onSettingChanged();

    }

    interface Presenter extends PresenterLifecycle {

    }

}
