/*
 * Lets a presenter bound to this View show two kinds of list, PMessageRecordListEntity and
 * PMessageRecordEntity, report a delete by int id and toggle progress.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PMessageRecordEntity;
import net.pellara.pm.entity.PMessageRecordListEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface MessageRecordContract {
    interface Presenter extends PresenterLifecycle<MessageRecordContract.View> {

    }

    interface View extends LoadView {

        void showDeleteResult(int id);

        void showRecordList(List<PMessageRecordListEntity> list);

        void showProgress(boolean flag);

        void showRecords(List<PMessageRecordEntity> list);
    }
}
