/*
 * Injects an AccountContactConfigPresenter into a PrivacySettingsActivity. The static create
 * factory and the constructor both just keep the provider, and injectMembers does the work: it
 * throws on a null activity and otherwise delegates the field assignment to
 * MvpBaseActivityInjector.injectPresenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.AccountContactConfigPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class PrivacySettingsActivityInjector implements MembersInjector<PrivacySettingsActivity> {
    private final Provider<AccountContactConfigPresenter> presenterProvider;

    public PrivacySettingsActivityInjector(Provider<AccountContactConfigPresenter> presenterProvider) {
        // Asserted only when assertions are on; without them, null reaches the provider call
        // during injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PrivacySettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<PrivacySettingsActivity> create(Provider<AccountContactConfigPresenter> presenterProvider) {
        return new PrivacySettingsActivityInjector(presenterProvider);
    }

}
