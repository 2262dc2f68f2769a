/*
 * Builds AccountConfigPresenter instances for Dagger: each request constructs a fresh presenter
 * with its no-argument constructor, then hands it to the stored members injector so its injected
 * fields are filled before it is returned.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountConfigPresenterFactory implements Factory<AccountConfigPresenter> {
    private final MembersInjector<AccountConfigPresenter> membersInjector;

    public AccountConfigPresenterFactory(MembersInjector<AccountConfigPresenter> membersInjector) {
        // This null check runs only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AccountConfigPresenter get() {
        return createInstance();
    }

    public static Factory<AccountConfigPresenter> create(MembersInjector<AccountConfigPresenter> membersInjector) {
        return new AccountConfigPresenterFactory(membersInjector);
    }

    public AccountConfigPresenter createInstance() {
        // injectMembers returns the same object it was given, now with its members injected.
        return MembersInjectors.injectMembers(membersInjector, new AccountConfigPresenter());
    }
}
