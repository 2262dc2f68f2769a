package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.SearchPresenter2;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindContactsAndGroupRecordActivityMembersInjector implements MembersInjector<FindContactsAndGroupRecordActivity> {

    private final Provider<SearchPresenter2> presenterProvider;


    public FindContactsAndGroupRecordActivityMembersInjector(Provider<SearchPresenter2> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindContactsAndGroupRecordActivity> create(
            Provider<SearchPresenter2> presenterProvider) {
        return new FindContactsAndGroupRecordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindContactsAndGroupRecordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
