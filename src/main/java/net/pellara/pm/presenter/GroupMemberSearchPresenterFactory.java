/*
 * Dagger factory that builds a new GroupMemberSearchPresenter on each get call and runs the stored
 * members injector on it before returning it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupMemberSearchPresenterFactory implements Factory<GroupMemberSearchPresenter> {
    private final MembersInjector<GroupMemberSearchPresenter> presenterProvider;

    public GroupMemberSearchPresenterFactory(MembersInjector<GroupMemberSearchPresenter> presenterProvider) {
        // Because this is an assert, the null check runs only when the JVM has assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<GroupMemberSearchPresenter> create(MembersInjector<GroupMemberSearchPresenter> presenterProvider) {
        return new GroupMemberSearchPresenterFactory(presenterProvider);
    }

    @Override
    public GroupMemberSearchPresenter get() {
        return MembersInjectors.injectMembers(this.presenterProvider, new GroupMemberSearchPresenter());
    }
}
