/*
 * Lets a presenter bound to this View pass a List of String tags to the screen.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface TagListContract {
    interface Presenter extends PresenterLifecycle<TagListContract.View> {

    }

    interface View extends LoadView {

        void showTags(List<String> datas);
    }
}
