/*
 * Dagger members injector for GroupMessageListActivity. It keeps a GroupNoticePresenter provider,
 * the same presenter type GroupHandlerActivityInjector uses, and hands the activity and that
 * provider to MvpBaseActivityInjector.injectPresenter when injectMembers runs.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupNoticePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class GroupMessageListActivityInjector implements MembersInjector<GroupMessageListActivity> {
    private final Provider<GroupNoticePresenter> presenterProvider;

    public GroupMessageListActivityInjector(Provider<GroupNoticePresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupMessageListActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<GroupMessageListActivity> create(Provider<GroupNoticePresenter> presenterProvider) {
        return new GroupMessageListActivityInjector(presenterProvider);
    }

}
