/*
 * Lets a presenter bound to this View show a PmShieldListEntity, an int count and a no-more state.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmShieldListEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ShieldListContract {
    interface Presenter extends PresenterLifecycle<ShieldListContract.View> {

    }

    interface View extends LoadView {

        void showNoMore();

        void showShieldList(PmShieldListEntity entity);

        void showCount(int size);
    }
}
