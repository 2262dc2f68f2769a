/*
 * Dagger members injector for GroupSettingActivity. It keeps a GroupPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupSettingActivityInjector implements MembersInjector<GroupSettingActivity> {
    private final Provider<GroupPresenter> presenterProvider;

    public GroupSettingActivityInjector(Provider<GroupPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupSettingActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupSettingActivity> create(Provider<GroupPresenter> presenterProvider) {
        return new GroupSettingActivityInjector(presenterProvider);
    }

}
