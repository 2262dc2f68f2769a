/*
 * Supplies a GroupAddFriendsActivity with a GroupMemberListPresenter by passing the activity and
 * its stored provider to MvpBaseActivityInjector.injectPresenter; the provider is set once at
 * construction and reused for every injectMembers call.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupMemberListPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupAddFriendsActivity_MembersInjector implements MembersInjector<GroupAddFriendsActivity> {
    private final Provider<GroupMemberListPresenter> presenterProvider;

    public GroupAddFriendsActivity_MembersInjector(Provider<GroupMemberListPresenter> presenterProvider) {
        // This check only runs when Java assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupAddFriendsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupAddFriendsActivity> create(Provider<GroupMemberListPresenter> presenterProvider) {
        return new GroupAddFriendsActivity_MembersInjector(presenterProvider);
    }

}
