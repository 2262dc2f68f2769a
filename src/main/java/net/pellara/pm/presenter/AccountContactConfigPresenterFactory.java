/*
 * Supplies AccountContactConfigPresenter objects through Dagger's Factory interface: get delegates
 * to createInstance, which builds a new presenter and runs the held members injector on it, so no
 * instance is cached or shared between calls.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountContactConfigPresenterFactory implements Factory<AccountContactConfigPresenter> {
    private final MembersInjector<AccountContactConfigPresenter> membersInjector;

    public AccountContactConfigPresenterFactory(MembersInjector<AccountContactConfigPresenter> membersInjector) {
        // Checked only when assertions are enabled at JVM start.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AccountContactConfigPresenter get() {
        return createInstance();
    }

    public static Factory<AccountContactConfigPresenter> create(MembersInjector<AccountContactConfigPresenter> membersInjector) {
        return new AccountContactConfigPresenterFactory(membersInjector);
    }

    public AccountContactConfigPresenter createInstance() {
        // Injection happens after construction, so the presenter's constructor cannot rely on
        // injected members.
        return MembersInjectors.injectMembers(membersInjector, new AccountContactConfigPresenter());
    }
}
