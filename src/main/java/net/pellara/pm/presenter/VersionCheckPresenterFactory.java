/*
 * Produces VersionCheckPresenter instances for Dagger by calling the no-argument constructor and
 * then applying the injector held in provider, which fills the presenter's injected members. No
 * instance is kept, so each get returns a separate object.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VersionCheckPresenterFactory implements Factory<VersionCheckPresenter> {
    private final MembersInjector<VersionCheckPresenter> provider;

    public VersionCheckPresenterFactory(MembersInjector<VersionCheckPresenter> membersInjector) {
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<VersionCheckPresenter> create(MembersInjector<VersionCheckPresenter> membersInjector) {
        return new VersionCheckPresenterFactory(membersInjector);
    }

    @Override
    public VersionCheckPresenter get() {
        return newInstance();
    }

    public VersionCheckPresenter newInstance() {
        // injectMembers hands back the same object it was given.
        return MembersInjectors.injectMembers(this.provider, new VersionCheckPresenter());
    }
}
