/*
 * Dagger members injector for GroupCreateActivity. It keeps a GroupInfoPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupInfoPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupCreateActivityInjector implements MembersInjector<GroupCreateActivity> {
    private final Provider<GroupInfoPresenter> presenterProvider;

    public GroupCreateActivityInjector(Provider<GroupInfoPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupCreateActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupCreateActivity> create(Provider<GroupInfoPresenter> presenterProvider) {
        return new GroupCreateActivityInjector(presenterProvider);
    }

}
