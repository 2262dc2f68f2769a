/*
 * Dagger members injector for MailListActivity. It keeps a ContactsSyncPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.ContactsSyncPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MailListActivityInjector implements MembersInjector<MailListActivity> {
    private final Provider<ContactsSyncPresenter> presenterProvider;

    public MailListActivityInjector(Provider<ContactsSyncPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MailListActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MailListActivity> create(Provider<ContactsSyncPresenter> presenterProvider) {
        return new MailListActivityInjector(presenterProvider);
    }

}
