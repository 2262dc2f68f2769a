/*
 * Its View extends PageView, not LoadView as most contracts here do. The presenter deletes all
 * interactions, refreshes by offset and page size, sets notice tips and loads the current page,
 * and the view shows messages, a cleared state and progress.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.PageView;
import net.pellara.pm.entity.dto.PmInteractionMsgEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface InteractionMessageContract {
    interface Presenter extends PresenterLifecycle<InteractionMessageContract.View> {

        void deleteAllInteractives();

        void refreshInteractives(int offset, int pageSize);

        /**
         * Takes a user id, a boolean tip state and an int type, the same shape as setChatTip in
         * UserCenterContract.
         */
        void setNoticeTip(String userId, boolean isTipped, int type);

        void loadCurrentPage();
    }

    interface View extends PageView {

        void showInteractionsCleared();

        void showInteractionMessages(List<PmInteractionMsgEntity> datas, boolean isRef);

        void showProgress(boolean show);
    }
}
