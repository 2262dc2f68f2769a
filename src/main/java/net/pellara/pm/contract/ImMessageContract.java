/*
 * The view lists PmImMessageEntity items with an isRef flag, updates send status for one row by
 * position, shows or hides an unread number and passes visibility to itself and to its children.
 * The Presenter declares nothing beyond PresenterLifecycle.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ImMessageContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View extends LoadView {

        /**
         * Status is a boolean per int position, so the position must match the row in the list
         * last shown.
         */
        void showMessageStatus(int position, boolean isSent);

        void showImMessages(List<PmImMessageEntity> datas, boolean isRef);

        void dispatchVisibility(boolean isInvisible);

        void showUnread(boolean visible, int number);

        void dispatchToChildren(boolean invisible);

        void showRefresh(boolean isRef);

    }
}
