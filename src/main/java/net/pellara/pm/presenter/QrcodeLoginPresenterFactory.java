/*
 * Produces a fresh QrcodeLoginPresenter on every get() call, running the members injector supplied
 * at construction over it before handing it back.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class QrcodeLoginPresenterFactory implements dagger.internal.Factory {
	private final dagger.MembersInjector<QrcodeLoginPresenter> presenterProvider;

	public QrcodeLoginPresenterFactory(dagger.MembersInjector<QrcodeLoginPresenter> paramMembersInjector) {
		// This guard is active only with assertions enabled (-ea); no other null check precedes
		// storing the injector.
		assert (paramMembersInjector != null);
		this.presenterProvider = paramMembersInjector;
	}

	public static dagger.internal.Factory<QrcodeLoginPresenter> create(dagger.MembersInjector<QrcodeLoginPresenter> paramMembersInjector) {
		return new QrcodeLoginPresenterFactory(paramMembersInjector);
	}

	public QrcodeLoginPresenter get() {
		return MembersInjectors.injectMembers(this.presenterProvider, new QrcodeLoginPresenter());
	}

}
