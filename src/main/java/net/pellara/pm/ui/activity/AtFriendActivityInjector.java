/*
 * Dagger members injector for AtFriendActivity. It keeps a FriendFansPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.FriendFansPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class AtFriendActivityInjector implements MembersInjector<AtFriendActivity> {
    private final Provider<FriendFansPresenter> presenterProvider;

    public AtFriendActivityInjector(Provider<FriendFansPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AtFriendActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<AtFriendActivity> create(Provider<FriendFansPresenter> presenterProvider) {
        return new AtFriendActivityInjector(presenterProvider);
    }

}
