/*
 * Builds a new GroupPresenter on each get() call and injects its members through the injector
 * passed in at construction.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupPresenterFactory implements dagger.internal.Factory {
	private final dagger.MembersInjector<GroupPresenter> presenterProvider;

	public GroupPresenterFactory(dagger.MembersInjector<GroupPresenter> paramMembersInjector) {
		// Checked only when the JVM runs with assertions enabled.
		assert (paramMembersInjector != null);
		this.presenterProvider = paramMembersInjector;
	}

	public static dagger.internal.Factory<GroupPresenter> create(dagger.MembersInjector<GroupPresenter> paramMembersInjector) {
		return new GroupPresenterFactory(paramMembersInjector);
	}

	/**
	 * Nothing is cached, so every call yields a separate instance.
	 */
	public GroupPresenter get() {
		return MembersInjectors.injectMembers(this.presenterProvider, new GroupPresenter());
	}

}
