/*
 * Supplies account-info presenters: each get() call builds a fresh instance with the no-argument
 * constructor and runs the stored members injector on it before returning it, so no instance is
 * shared between calls.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountInfoPresenterFactory implements Factory<AccountInfoPresenter> {
    private final MembersInjector<AccountInfoPresenter> presenterProvider;

    public AccountInfoPresenterFactory(MembersInjector<AccountInfoPresenter> presenterProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null injector is
        // stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<AccountInfoPresenter> create(MembersInjector<AccountInfoPresenter> presenterProvider) {
        return new AccountInfoPresenterFactory(presenterProvider);
    }

    @Override
    public AccountInfoPresenter get() {
        return MembersInjectors.injectMembers(this.presenterProvider, new AccountInfoPresenter());
    }
}
