package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupPostPresenterFactory2 implements Factory<GroupPostPresenter2> {
  private final MembersInjector<GroupPostPresenter2> provider;

  public GroupPostPresenterFactory2(MembersInjector<GroupPostPresenter2> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GroupPostPresenter2 get() {
    return MembersInjectors.injectMembers(provider, new GroupPostPresenter2());
  }

  public static Factory<GroupPostPresenter2> create(MembersInjector<GroupPostPresenter2> provider) {
    return new GroupPostPresenterFactory2(provider);
  }
}
