package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory implements dagger.internal.b {
	private final dagger.a<LoginPresenter> presenterProvider;

	public LoginPresenterFactory(dagger.a<LoginPresenter> paramMembersInjector) {
		assert (paramMembersInjector != null);
		this.presenterProvider = paramMembersInjector;
	}

	public static dagger.internal.b<LoginPresenter> create(dagger.a<LoginPresenter> paramMembersInjector) {
		return new LoginPresenterFactory(paramMembersInjector);
	}

	@Override
	public Object a() {
		return this.get();
	}

	public LoginPresenter get() {
		return MembersInjectors.a(this.presenterProvider, new LoginPresenter());
	}

}
