/*
 * Dagger members injector for GroupAdminActivity. It keeps a GroupAdminPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupAdminPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupAdminActivityInjector implements MembersInjector<GroupAdminActivity> {
    private final Provider<GroupAdminPresenter> presenterProvider;

    public GroupAdminActivityInjector(Provider<GroupAdminPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupAdminActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupAdminActivity> create(Provider<GroupAdminPresenter> presenterProvider) {
        return new GroupAdminActivityInjector(presenterProvider);
    }

}
