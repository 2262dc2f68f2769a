/*
 * Dagger members injector for FindMessageRecordActivity that sets its presenter through
 * MvpBaseActivityInjector, using the MessageRecordPresenter provider given at construction.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.MessageRecordPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindMessageRecordActivityMembersInjector implements MembersInjector<FindMessageRecordActivity> {

	private final Provider<MessageRecordPresenter> presenterProvider;

	public FindMessageRecordActivityMembersInjector(Provider<MessageRecordPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<FindMessageRecordActivity> create(
			Provider<MessageRecordPresenter> presenterProvider) {
		return new FindMessageRecordActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(FindMessageRecordActivity instance) {
		// A null activity fails with a NullPointerException before the provider is used.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
	}
}
