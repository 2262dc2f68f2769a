/*
 * Supplies ContactsSyncPresenter instances through Dagger's Factory interface. Both get and
 * newInstance create a new presenter on every call, with no caching, and fill its injected members
 * from the injector passed at construction.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactsSyncPresenterFactory implements Factory<ContactsSyncPresenter> {
    private final MembersInjector<ContactsSyncPresenter> provider;

    public ContactsSyncPresenterFactory(MembersInjector<ContactsSyncPresenter> membersInjector) {
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<ContactsSyncPresenter> create(MembersInjector<ContactsSyncPresenter> membersInjector) {
        return new ContactsSyncPresenterFactory(membersInjector);
    }

    @Override
    public ContactsSyncPresenter get() {
        // get adds nothing over newInstance, so both paths yield identically injected objects.
        return newInstance();
    }

    public ContactsSyncPresenter newInstance() {
        return MembersInjectors.injectMembers(this.provider, new ContactsSyncPresenter());
    }
}
