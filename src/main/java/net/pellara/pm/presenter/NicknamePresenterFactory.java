/*
 * Provides NicknamePresenter instances by constructing one with new and then letting the stored
 * MembersInjector fill its injected members; create is a static shortcut for the constructor.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NicknamePresenterFactory implements Factory<NicknamePresenter> {
    private final MembersInjector<NicknamePresenter> membersInjector;

    public NicknamePresenterFactory(MembersInjector<NicknamePresenter> membersInjector) {
        assert membersInjector != null;
        // The injector is fixed for the factory's lifetime and reused on every call.
        this.membersInjector = membersInjector;
    }

    @Override
    public NicknamePresenter get() {
        return createInstance();
    }

    public static Factory<NicknamePresenter> create(MembersInjector<NicknamePresenter> membersInjector) {
        return new NicknamePresenterFactory(membersInjector);
    }

    public NicknamePresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new NicknamePresenter());
    }
}
