package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class SongListPresenterFactory implements dagger.internal.b {
	private final dagger.a<SongListPresenter> presenterProvider;

	public SongListPresenterFactory(dagger.a<SongListPresenter> paramMembersInjector) {
		assert (paramMembersInjector != null);
		this.presenterProvider = paramMembersInjector;
	}

	public static dagger.internal.b<SongListPresenter> create(dagger.a<SongListPresenter> paramMembersInjector) {
		return new SongListPresenterFactory(paramMembersInjector);
	}

	@Override
	public Object a() {
		return this.get();
	}

	public SongListPresenter get() {
		return MembersInjectors.a(this.presenterProvider, new SongListPresenter());
	}

}
