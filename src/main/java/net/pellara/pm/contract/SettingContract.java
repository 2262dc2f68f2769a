/*
 * Pairs a setting view, which is told of a changed readable value and a selected index, with a
 * presenter that applies to join a group.
 */
package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;

public interface SettingContract {

    interface View extends LoadView {

        void hideLoading();

        void onValueChanged(String readableValue);

        void onIndexChanged(int index);

    }

    interface Presenter extends PresenterLifecycle<SettingContract.View> {

        void applyToJoin(String groupId, String extra, int type, String comment);
    }

}
