/*
 * Despite its general name, this factory produces only ProfileBackgroundPresenter objects:
 * createInstance constructs one and passes it through the stored members injector, and get
 * forwards to createInstance, returning a new presenter each time.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PresenterFactory implements Factory<ProfileBackgroundPresenter> {
    private final MembersInjector<ProfileBackgroundPresenter> membersInjector;

    public PresenterFactory(MembersInjector<ProfileBackgroundPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ProfileBackgroundPresenter get() {
        return createInstance();
    }

    public static Factory<ProfileBackgroundPresenter> create(MembersInjector<ProfileBackgroundPresenter> membersInjector) {
        return new PresenterFactory(membersInjector);
    }

    public ProfileBackgroundPresenter createInstance() {
        // Injection runs after the no-argument constructor, so injected fields are still unset
        // while that constructor executes.
        return MembersInjectors.injectMembers(membersInjector, new ProfileBackgroundPresenter());
    }
}
