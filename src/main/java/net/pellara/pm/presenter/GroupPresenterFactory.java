package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupPresenterFactory implements dagger.internal.b {
	private final dagger.a<GroupPresenter> presenterProvider;

	public GroupPresenterFactory(dagger.a<GroupPresenter> paramMembersInjector) {
		assert (paramMembersInjector != null);
		this.presenterProvider = paramMembersInjector;
	}

	public static dagger.internal.b<GroupPresenter> create(dagger.a<GroupPresenter> paramMembersInjector) {
		return new GroupPresenterFactory(paramMembersInjector);
	}

	@Override
	public Object a() {
		return this.get();
	}

	public GroupPresenter get() {
		return MembersInjectors.a(this.presenterProvider, new GroupPresenter());
	}

}
