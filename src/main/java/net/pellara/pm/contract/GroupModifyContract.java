/*
 * Pairs a group edit view, which is told of saves and of name and description changes, with a
 * presenter that updates a nickname in a group.
 */
package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;

public interface GroupModifyContract {

    interface View extends LoadView {

        void onSaved();

        void onNameChanged(String name);

        void onDescChanged(String desc);

    }

    interface Presenter extends PresenterLifecycle<GroupModifyContract.View> {

        void updateNickname(String groupId, String nickname);
    }

}
