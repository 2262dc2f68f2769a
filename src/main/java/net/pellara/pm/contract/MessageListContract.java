/*
 * Lets a presenter bound to this View show messages with a loading flag, progress, an int count, a
 * loading state or an empty state.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmMessageEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MessageListContract {
    interface Presenter extends PresenterLifecycle<MessageListContract.View> {

    }

    interface View extends LoadView {

        void showLoading();

        void showMessages(List<PmMessageEntity> datas, boolean isLoading);

        void showProgress(boolean isLoading);

        void showCount(int count);

        void showEmpty();

    }
}
