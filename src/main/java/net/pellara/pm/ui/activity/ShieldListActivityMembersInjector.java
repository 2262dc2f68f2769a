/*
 * Injects a ShieldListActivity for Dagger using a BlockedAccountsPresenter provider. The provider
 * is set once in the constructor and reused by every injectMembers call through the shared
 * base-activity helper.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.BlockedAccountsPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class ShieldListActivityMembersInjector
        implements MembersInjector<ShieldListActivity> {
    private final Provider<BlockedAccountsPresenter> providermPresenterProvider;

    public ShieldListActivityMembersInjector(
            Provider<BlockedAccountsPresenter> providermPresenterProvider) {
        // This null check disappears when assertions are off, leaving a null provider to be
        // stored.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<ShieldListActivity> create(
            Provider<BlockedAccountsPresenter> providermPresenterProvider) {
        return new ShieldListActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(ShieldListActivity instance) {
        if (instance == null) {
            // A null activity ends the call here, before the helper is invoked.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }


}
