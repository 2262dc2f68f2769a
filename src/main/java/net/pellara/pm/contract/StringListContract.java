/*
 * Lets a presenter bound to this View show a List of Strings or an empty state and report
 * visibility and loading changes.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface StringListContract {
    interface Presenter extends PresenterLifecycle<StringListContract.View> {

    }

    interface View extends LoadView {

        void isParentInvisible();

        void isVisibleToUser();

        void showStrings(List<String> datas);

        void hideLoading();

        void showEmpty();
    }
}
