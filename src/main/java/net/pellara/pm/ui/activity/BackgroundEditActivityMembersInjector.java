/*
 * Fills in a BackgroundEditActivity's presenter for Dagger. The constructor or create stores one
 * BackgroundListPresenter provider, and each injectMembers call passes the activity and that same
 * provider to MvpBaseActivityInjector.injectPresenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.BackgroundListPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class BackgroundEditActivityMembersInjector
        implements MembersInjector<BackgroundEditActivity> {
    private final Provider<BackgroundListPresenter>
            providermPresenterProvider;

    public BackgroundEditActivityMembersInjector(
            Provider<BackgroundListPresenter>
                    providermPresenterProvider) {
        // This assert runs only when assertions are enabled, so otherwise a null provider is
        // stored as is.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<BackgroundEditActivity> create(
            Provider<BackgroundListPresenter>
                    providermPresenterProvider) {
        return new BackgroundEditActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(BackgroundEditActivity instance) {
        // A null activity fails here with NullPointerException, before the shared helper is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
