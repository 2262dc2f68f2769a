/*
 * Dagger members injector for NotificationSettingsActivity, backed by an AccountConfigPresenter
 * provider. Each injectMembers call checks that the activity is not null, then lets
 * MvpBaseActivityInjector take one presenter from the provider and write it into the activity's
 * two presenter fields.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.AccountConfigPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class NotificationSettingsActivityInjector implements MembersInjector<NotificationSettingsActivity> {
    private final Provider<AccountConfigPresenter> presenterProvider;

    public NotificationSettingsActivityInjector(Provider<AccountConfigPresenter> presenterProvider) {
        // Checked only with assertions enabled; a null provider otherwise fails on the first
        // injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NotificationSettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<NotificationSettingsActivity> create(Provider<AccountConfigPresenter> presenterProvider) {
        return new NotificationSettingsActivityInjector(presenterProvider);
    }

}
