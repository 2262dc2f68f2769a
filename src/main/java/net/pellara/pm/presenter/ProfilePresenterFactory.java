/*
 * Produces ProfilePresenter objects for Dagger: get() constructs one directly, then lets the held
 * members injector fill its injected members.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final MembersInjector<ProfilePresenter> provider;

    public ProfilePresenterFactory(MembersInjector<ProfilePresenter> membersInjector) {
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    /**
     * Gives the same result as calling the constructor.
     */
    public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> membersInjector) {
        return new ProfilePresenterFactory(membersInjector);
    }

    @Override
    public ProfilePresenter get() {
        // Each call returns a distinct, freshly injected presenter rather than a shared one.
        return MembersInjectors.injectMembers(provider, new ProfilePresenter());
    }
}
