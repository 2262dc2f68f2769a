package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class ContactsPresenterFactory implements dagger.internal.b {
    private final dagger.a<ContactsPresenter> provider;

    public ContactsPresenterFactory(dagger.a<ContactsPresenter> provider) {
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public Object a() {
        return newPresenter();
    }

    public static dagger.internal.b<ContactsPresenter> create(dagger.a<ContactsPresenter> provider) {
        return new ContactsPresenterFactory(provider);
    }

    public ContactsPresenter newPresenter() {
        return MembersInjectors.a(provider, new ContactsPresenter());
    }
}
