/*
 * Pairs a search result view, which shows a post result, a group result or an error message, with
 * a presenter bound to that view through PresenterLifecycle.
 */
package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmPostingsEntity;
import net.pellara.pm.entity.dto.PmFindGroupPostingsEntity;

public interface SearchContract extends PresenterLifecycle {

    interface View extends LoadView {

        void showSearchError(String msg);

        void showPost(PmPostingsEntity entity);

        void showGroup(PmFindGroupPostingsEntity entity);

    }

    interface Presenter extends PresenterLifecycle<SearchContract.View> {

    }

}
