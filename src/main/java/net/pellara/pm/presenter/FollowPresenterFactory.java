/*
 * Builds FollowPresenter objects for Dagger by pairing plain no-argument construction with field
 * injection through the members injector given at creation.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowPresenterFactory implements Factory<FollowPresenter> {
    private final MembersInjector<FollowPresenter> provider;

    public FollowPresenterFactory(MembersInjector<FollowPresenter> membersInjector) {
        // Without assertions enabled, the injector is stored unchecked.
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<FollowPresenter> create(MembersInjector<FollowPresenter> membersInjector) {
        return new FollowPresenterFactory(membersInjector);
    }

    @Override
    public FollowPresenter get() {
        // Fields are injected after the constructor runs, so constructor code cannot see them.
        return MembersInjectors.injectMembers(provider, new FollowPresenter());
    }
}
