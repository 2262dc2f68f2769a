/*
 * Produces a new blocked-accounts presenter on every get(): it is built with its no-argument
 * constructor, passed through the members injector given at construction, and returned as that
 * same injected instance.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BlockedAccountsPresenterFactory implements Factory<BlockedAccountsPresenter> {
    private final MembersInjector<BlockedAccountsPresenter> presenterProvider;

    public BlockedAccountsPresenterFactory(MembersInjector<BlockedAccountsPresenter> presenterProvider) {
        // Enforced only when assertions are enabled; otherwise null is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<BlockedAccountsPresenter> create(MembersInjector<BlockedAccountsPresenter> presenterProvider) {
        return new BlockedAccountsPresenterFactory(presenterProvider);
    }

    @Override
    public BlockedAccountsPresenter get() {
        return MembersInjectors.injectMembers(this.presenterProvider, new BlockedAccountsPresenter());
    }
}
