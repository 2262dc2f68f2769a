/*
 * Creates LoginPresenter instances for dependency injection, each call to get() returning a new
 * object whose members the stored injector fills in.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory implements dagger.internal.Factory {
	private final dagger.MembersInjector<LoginPresenter> presenterProvider;

	public LoginPresenterFactory(dagger.MembersInjector<LoginPresenter> paramMembersInjector) {
		assert (paramMembersInjector != null);
		this.presenterProvider = paramMembersInjector;
	}

	/**
	 * Static entry point that simply calls the constructor.
	 */
	public static dagger.internal.Factory<LoginPresenter> create(dagger.MembersInjector<LoginPresenter> paramMembersInjector) {
		return new LoginPresenterFactory(paramMembersInjector);
	}

	public LoginPresenter get() {
		return MembersInjectors.injectMembers(this.presenterProvider, new LoginPresenter());
	}

}
