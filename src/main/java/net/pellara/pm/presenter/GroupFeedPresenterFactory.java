package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupFeedPresenterFactory implements dagger.internal.b {

	private final dagger.a<GroupFeedPresenter> provider;

	public GroupFeedPresenterFactory(dagger.a<GroupFeedPresenter> provider) {
		assert provider != null;
		this.provider = provider;
	}

	public static dagger.internal.b<GroupFeedPresenter> create(dagger.a<GroupFeedPresenter> provider) {
		return new GroupFeedPresenterFactory(provider);
	}

	@Override
	public Object a() {
		return get();
	}

	public GroupFeedPresenter get() {
		return MembersInjectors.a(provider, new GroupFeedPresenter());
	}
}
