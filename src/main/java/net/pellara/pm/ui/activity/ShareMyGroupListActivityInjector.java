/*
 * Injects a ShareDispatchPresenter into ShareMyGroupListActivity, the same presenter type used by
 * RecentContactsActivity. A null activity raises NullPointerException; otherwise one presenter is
 * taken from the provider and written into both presenter fields through MvpBaseActivityInjector.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class ShareMyGroupListActivityInjector implements MembersInjector<ShareMyGroupListActivity> {
    private final Provider<ShareDispatchPresenter> presenterProvider;

    public ShareMyGroupListActivityInjector(Provider<ShareDispatchPresenter> presenterProvider) {
        // Enforced only when assertions are on; a null provider otherwise fails when injectMembers
        // runs.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ShareMyGroupListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<ShareMyGroupListActivity> create(Provider<ShareDispatchPresenter> presenterProvider) {
        return new ShareMyGroupListActivityInjector(presenterProvider);
    }

}
