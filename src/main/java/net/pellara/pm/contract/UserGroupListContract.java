/*
 * Links a user group list to a presenter that searches by keyword and loads a total. The view
 * shows groups with an isRef flag and a count, and passes visibility to itself and to its
 * children.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.UserGroupEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface UserGroupListContract {
    interface Presenter extends PresenterLifecycle<UserGroupListContract.View> {

        void search(String keyword);

        void loadTotal();
    }

    interface View extends LoadView {

        void isParentInvisible();

        void dispatchVisibility(boolean isInvisible);

        void showUserGroups(boolean isRef, List<UserGroupEntity> datas);

        void showCount(int size);

        void dispatchToChildren(boolean isInvisible);
    }
}
