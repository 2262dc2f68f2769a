/*
 * Dagger members injector for GroupCardEditActivity. It keeps a GroupNicknamePresenter provider
 * and, in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupNicknamePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupCardEditActivityInjector implements MembersInjector<GroupCardEditActivity> {
    private final Provider<GroupNicknamePresenter> presenterProvider;

    public GroupCardEditActivityInjector(Provider<GroupNicknamePresenter> presenterProvider) {
        // This check runs only when assertions are enabled, so a null provider can slip through
        // otherwise.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupCardEditActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupCardEditActivity> create(Provider<GroupNicknamePresenter> presenterProvider) {
        return new GroupCardEditActivityInjector(presenterProvider);
    }

}
