/*
 * Dagger members injector for MyGroupListActivity. It keeps a ContactsPresenter provider, the same
 * presenter type FocusListActivityInjector uses, and hands the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter when injectMembers runs.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.ContactsPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MyGroupListActivityInjector implements MembersInjector<MyGroupListActivity> {
    private final Provider<ContactsPresenter> presenterProvider;

    public MyGroupListActivityInjector(Provider<ContactsPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyGroupListActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MyGroupListActivity> create(Provider<ContactsPresenter> presenterProvider) {
        return new MyGroupListActivityInjector(presenterProvider);
    }

}
