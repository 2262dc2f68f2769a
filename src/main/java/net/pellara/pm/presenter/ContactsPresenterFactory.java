/*
 * Supplies ContactsPresenter objects to Dagger, with every get or newPresenter call building a new
 * presenter and running the stored members injector on it.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class ContactsPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<ContactsPresenter> provider;

    public ContactsPresenterFactory(dagger.MembersInjector<ContactsPresenter> provider) {
        // This check runs only when JVM assertions are enabled.
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public Object get() {
        return newPresenter();
    }

    public static dagger.internal.Factory<ContactsPresenter> create(dagger.MembersInjector<ContactsPresenter> provider) {
        return new ContactsPresenterFactory(provider);
    }

    public ContactsPresenter newPresenter() {
        // The injected instance itself is returned.
        return MembersInjectors.injectMembers(provider, new ContactsPresenter());
    }
}
