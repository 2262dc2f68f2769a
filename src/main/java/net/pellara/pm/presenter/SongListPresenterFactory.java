/*
 * Supplies SongListPresenter objects: get() constructs one with its no-argument constructor, then
 * applies the stored members injector to it and returns that same instance.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class SongListPresenterFactory implements dagger.internal.Factory {
	private final dagger.MembersInjector<SongListPresenter> presenterProvider;

	public SongListPresenterFactory(dagger.MembersInjector<SongListPresenter> paramMembersInjector) {
		assert (paramMembersInjector != null);
		// The injector is fixed for the factory's lifetime, and every presenter it creates shares
		// it.
		this.presenterProvider = paramMembersInjector;
	}

	public static dagger.internal.Factory<SongListPresenter> create(dagger.MembersInjector<SongListPresenter> paramMembersInjector) {
		return new SongListPresenterFactory(paramMembersInjector);
	}

	public SongListPresenter get() {
		return MembersInjectors.injectMembers(this.presenterProvider, new SongListPresenter());
	}

}
