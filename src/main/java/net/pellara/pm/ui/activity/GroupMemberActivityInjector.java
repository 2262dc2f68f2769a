package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupDetailSimplePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

/**
 * Gives GroupMemberActivity a GroupDetailSimplePresenter through the shared base-activity
 * injection.
 */
public final class GroupMemberActivityInjector implements MembersInjector<GroupMemberActivity> {
    private final Provider<GroupDetailSimplePresenter> presenterProvider;

    public GroupMemberActivityInjector(Provider<GroupDetailSimplePresenter> presenterProvider) {
        assert presenterProvider != null;
        // The assert runs only with assertions enabled. Without them a null provider is accepted
        // here.
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupMemberActivity instance) {
        // A null target is rejected before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupMemberActivity> create(Provider<GroupDetailSimplePresenter> presenterProvider) {
        return new GroupMemberActivityInjector(presenterProvider);
    }

}
