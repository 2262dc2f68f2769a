/*
 * Members injector giving RecentContactsActivity a ShareDispatchPresenter, the same presenter type
 * that ShareMyGroupListActivity receives. After the null check, injectMembers delegates to
 * MvpBaseActivityInjector, which requests one presenter and assigns it to both presenter fields.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class RecentContactsActivityInjector implements MembersInjector<RecentContactsActivity> {
    private final Provider<ShareDispatchPresenter> presenterProvider;

    public RecentContactsActivityInjector(Provider<ShareDispatchPresenter> presenterProvider) {
        // Only active with assertions enabled; a null provider otherwise throws on its first use.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RecentContactsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<RecentContactsActivity> create(Provider<ShareDispatchPresenter> presenterProvider) {
        return new RecentContactsActivityInjector(presenterProvider);
    }

}
