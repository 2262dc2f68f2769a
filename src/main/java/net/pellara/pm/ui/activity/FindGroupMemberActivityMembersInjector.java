/*
 * Injects a GroupMemberSearchPresenter provider into FindGroupMemberActivity: the provider is
 * captured once at construction, and each injectMembers call checks the activity and delegates to
 * the common MvpBaseActivityInjector helper.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupMemberSearchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindGroupMemberActivityMembersInjector
        implements MembersInjector<FindGroupMemberActivity> {

    /**
     * Final, so the provider set at construction stays for this injector's whole lifetime.
     */
    private final Provider<GroupMemberSearchPresenter> presenterProvider;

    public FindGroupMemberActivityMembersInjector(
            Provider<GroupMemberSearchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindGroupMemberActivity> create(
            Provider<GroupMemberSearchPresenter> presenterProvider) {
        return new FindGroupMemberActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindGroupMemberActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs only after the null check, so the helper always receives a non-null activity.
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
