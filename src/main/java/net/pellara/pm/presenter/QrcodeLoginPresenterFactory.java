package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class QrcodeLoginPresenterFactory implements dagger.internal.b {
	private final dagger.a<QrcodeLoginPresenter> presenterProvider;

	public QrcodeLoginPresenterFactory(dagger.a<QrcodeLoginPresenter> paramMembersInjector) {
		assert (paramMembersInjector != null);
		this.presenterProvider = paramMembersInjector;
	}

	public static dagger.internal.b<QrcodeLoginPresenter> create(dagger.a<QrcodeLoginPresenter> paramMembersInjector) {
		return new QrcodeLoginPresenterFactory(paramMembersInjector);
	}

	@Override
	public Object a() {
		return this.get();
	}

	public QrcodeLoginPresenter get() {
		return MembersInjectors.a(this.presenterProvider, new QrcodeLoginPresenter());
	}

}
