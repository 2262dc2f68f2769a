package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.SearchPresenter2;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindMessageRecordActivityMembersInjector implements MembersInjector<FindMessageRecordActivity> {

	private final Provider<SearchPresenter2> presenterProvider;

	public FindMessageRecordActivityMembersInjector(Provider<SearchPresenter2> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<FindMessageRecordActivity> create(
			Provider<SearchPresenter2> presenterProvider) {
		return new FindMessageRecordActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(FindMessageRecordActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
	}
}
