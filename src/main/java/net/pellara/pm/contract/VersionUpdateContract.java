/*
 * Links a version check to a presenter that uploads location by an int type; the view shows a
 * PmNewVersionEntity.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmNewVersionEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface VersionUpdateContract {
    interface Presenter extends PresenterLifecycle<VersionUpdateContract.View> {

        void uploadLocation(int type);
    }

    interface View extends LoadView {

        void showNewVersion(PmNewVersionEntity pmNewVersionEntity);
    }
}
