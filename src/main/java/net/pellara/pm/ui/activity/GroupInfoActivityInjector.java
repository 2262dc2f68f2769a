/*
 * Dagger members injector for GroupInfoActivity. It keeps a GroupDetailPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupDetailPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupInfoActivityInjector implements MembersInjector<GroupInfoActivity> {
    private final Provider<GroupDetailPresenter> presenterProvider;

    public GroupInfoActivityInjector(Provider<GroupDetailPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupInfoActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupInfoActivity> create(Provider<GroupDetailPresenter> presenterProvider) {
        return new GroupInfoActivityInjector(presenterProvider);
    }

}
