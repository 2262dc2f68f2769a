/*
 * Dagger members injector for GroupTransferActivity. It keeps a GroupManagePresenter provider and,
 * in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupManagePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupTransferActivityInjector implements MembersInjector<GroupTransferActivity> {
    private final Provider<GroupManagePresenter> presenterProvider;

    public GroupTransferActivityInjector(Provider<GroupManagePresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupTransferActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupTransferActivity> create(Provider<GroupManagePresenter> presenterProvider) {
        return new GroupTransferActivityInjector(presenterProvider);
    }

}
