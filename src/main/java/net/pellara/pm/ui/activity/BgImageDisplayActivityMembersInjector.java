/*
 * Wires a ProfileBackgroundPresenter provider into a BgImageDisplayActivity through Dagger's
 * MembersInjector interface. The provider is fixed at construction and reused for every activity
 * passed to injectMembers.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.ProfileBackgroundPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class BgImageDisplayActivityMembersInjector
        implements MembersInjector<BgImageDisplayActivity> {
    private final Provider<ProfileBackgroundPresenter>
            providermPresenterProvider;

    public BgImageDisplayActivityMembersInjector(
            Provider<ProfileBackgroundPresenter>
                    providermPresenterProvider) {
        // Checked only with assertions enabled; without them a null provider passes through to
        // injectPresenter on later calls.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<BgImageDisplayActivity> create(
            Provider<ProfileBackgroundPresenter>
                    providermPresenterProvider) {
        return new BgImageDisplayActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(BgImageDisplayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is handed over, not a presenter from get(), so injectPresenter
        // decides when a presenter is made.
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
