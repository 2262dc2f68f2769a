/*
 * Connects FindFriendsActivity to a RecommendUserPresenter source: the single final provider is
 * kept for the injector's lifetime and reused on each injectMembers call, which delegates to the
 * shared base-activity injector.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.RecommendUserPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindFriendsActivityMembersInjector implements MembersInjector<FindFriendsActivity> {

    private final Provider<RecommendUserPresenter> presenterProvider;

    public FindFriendsActivityMembersInjector(Provider<RecommendUserPresenter> presenterProvider) {
        // The provider must be non-null, which is enforced only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindFriendsActivity> create(Provider<RecommendUserPresenter> presenterProvider) {
        return new FindFriendsActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(FindFriendsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The same provider object is passed on every call.
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
