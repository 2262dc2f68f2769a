/*
 * Links a system message list to a presenter that refreshes and loads by page index and size. The
 * view shows messages with an isRef flag, progress and load-more.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmSystemMsgEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface SystemMessageContract {
    interface Presenter extends PresenterLifecycle<SystemMessageContract.View> {

        void refresh();

        void loadPage(int pageIndex, int pageSize);
    }

    interface View extends LoadView {

        void showSystemMessages(List<PmSystemMsgEntity> datas, boolean isRef);

        void showProgress(boolean isLoading);

        void showLoadMore(boolean isLoading);
    }
}
