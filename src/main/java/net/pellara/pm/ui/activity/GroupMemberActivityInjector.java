package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupInfoPresenter2;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupMemberActivityInjector implements MembersInjector<GroupMemberActivity> {
    private final Provider<GroupInfoPresenter2> presenterProvider;

    public GroupMemberActivityInjector(Provider<GroupInfoPresenter2> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupMemberActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupMemberActivity> create(Provider<GroupInfoPresenter2> presenterProvider) {
        return new GroupMemberActivityInjector(presenterProvider);
    }

}
