/*
 * Its view shows a List of UniversityInfo, a ListCityUniversityResponse, toasts and visibility
 * changes. Both entity types come from the proto entity package, and the Presenter declares
 * nothing beyond PresenterLifecycle.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.proto.entity.ListCityUniversityResponse;
import net.pellara.proto.entity.UniversityInfo;

public interface UniversityContract extends PresenterLifecycle {
    interface Presenter extends PresenterLifecycle<UniversityContract.View> {

    }

    interface View extends LoadView {

        void showUniversities(List<UniversityInfo> universities);

        void showCityUniversities(ListCityUniversityResponse response);

        void showToast(String message);

        void dispatchVisibility(boolean isInvisible);
    }
}
