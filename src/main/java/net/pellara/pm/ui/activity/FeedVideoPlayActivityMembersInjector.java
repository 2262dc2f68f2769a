/*
 * Wires a GroupPostPresenter provider into FeedVideoPlayActivity by keeping the provider and, on
 * each injection call, handing it with the target activity to the shared MvpBaseActivityInjector
 * helper.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.GroupPostPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FeedVideoPlayActivityMembersInjector
		implements MembersInjector<FeedVideoPlayActivity> {

	private final Provider<GroupPostPresenter> presenterProvider;

	public FeedVideoPlayActivityMembersInjector(
			Provider<GroupPostPresenter> presenterProvider) {
		// The provider must not be null, but this check runs only when the JVM has assertions
		// enabled.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<FeedVideoPlayActivity> create(
			Provider<GroupPostPresenter> presenterProvider) {
		return new FeedVideoPlayActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(FeedVideoPlayActivity instance) {
		// A null target fails fast here, before the helper is reached.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
	}
}
