/*
 * Supplies a BusinessCardActivity with a ShareDispatchPresenter provider through Dagger's
 * MembersInjector interface. It holds one provider and forwards it, with the activity, on each
 * injectMembers call.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class BusinessCardActivityMembersInjector
        implements MembersInjector<BusinessCardActivity> {
    private final Provider<ShareDispatchPresenter> providermPresenterProvider;

    public BusinessCardActivityMembersInjector(
            Provider<ShareDispatchPresenter> providermPresenterProvider) {
        // Enforced only when assertions are enabled.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<BusinessCardActivity> create(
            Provider<ShareDispatchPresenter> providermPresenterProvider) {
        // Returns a fresh injector per call, so two calls with the same provider give two separate
        // objects.
        return new BusinessCardActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(BusinessCardActivity instance) {
        if (instance == null) {
            // Thrown before any delegation, so a null activity leaves nothing half injected.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
