/*
 * Supplies each GroupFeedPresenter by constructing it directly, then letting the stored members
 * injector fill its injected fields.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupFeedPresenterFactory implements dagger.internal.Factory {

	private final dagger.MembersInjector<GroupFeedPresenter> provider;

	public GroupFeedPresenterFactory(dagger.MembersInjector<GroupFeedPresenter> provider) {
		// Runs only when assertions are enabled; otherwise a null injector is stored unchecked.
		assert provider != null;
		this.provider = provider;
	}

	public static dagger.internal.Factory<GroupFeedPresenter> create(dagger.MembersInjector<GroupFeedPresenter> provider) {
		return new GroupFeedPresenterFactory(provider);
	}

	public GroupFeedPresenter get() {
		// Each call builds a fresh presenter.
		return MembersInjectors.injectMembers(provider, new GroupFeedPresenter());
	}
}
