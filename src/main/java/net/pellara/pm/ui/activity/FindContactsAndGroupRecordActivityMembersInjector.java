/*
 * Dagger members injector for FindContactsAndGroupRecordActivity. It keeps a
 * MessageRecordPresenter provider from construction, and injectMembers hands that provider and the
 * activity to MvpBaseActivityInjector.injectPresenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.MessageRecordPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindContactsAndGroupRecordActivityMembersInjector implements MembersInjector<FindContactsAndGroupRecordActivity> {

    private final Provider<MessageRecordPresenter> presenterProvider;


    public FindContactsAndGroupRecordActivityMembersInjector(Provider<MessageRecordPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindContactsAndGroupRecordActivity> create(
            Provider<MessageRecordPresenter> presenterProvider) {
        return new FindContactsAndGroupRecordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindContactsAndGroupRecordActivity instance) {
        // A null activity fails at once with a NullPointerException instead of reaching the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
