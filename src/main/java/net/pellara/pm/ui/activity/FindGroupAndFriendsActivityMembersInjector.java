/*
 * Binds a ShareDispatchPresenter provider to FindGroupAndFriendsActivity; injection checks the
 * activity for null and then hands the activity and provider to MvpBaseActivityInjector.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindGroupAndFriendsActivityMembersInjector implements MembersInjector<FindGroupAndFriendsActivity> {

    private final Provider<ShareDispatchPresenter> presenterProvider;

    /**
     * Callers can use this constructor directly or go through create, which does the same; either
     * way a null provider is caught only when assertions are on.
     */
    public FindGroupAndFriendsActivityMembersInjector(Provider<ShareDispatchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindGroupAndFriendsActivity> create(
            Provider<ShareDispatchPresenter> presenterProvider) {
        return new FindGroupAndFriendsActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(FindGroupAndFriendsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
