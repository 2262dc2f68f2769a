/*
 * Dagger members injector for GroupJoinActivity. It keeps a GroupJoinApplyPresenter provider and,
 * in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupJoinApplyPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupJoinActivityInjector implements MembersInjector<GroupJoinActivity> {
    private final Provider<GroupJoinApplyPresenter> presenterProvider;

    public GroupJoinActivityInjector(Provider<GroupJoinApplyPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupJoinActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupJoinActivity> create(Provider<GroupJoinApplyPresenter> presenterProvider) {
        return new GroupJoinActivityInjector(presenterProvider);
    }

}
