package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupInfoPresenterFactory2 implements Factory<GroupInfoPresenter2> {
  private final MembersInjector<GroupInfoPresenter2> provider;

  public GroupInfoPresenterFactory2(MembersInjector<GroupInfoPresenter2> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GroupInfoPresenter2 get() {
    return MembersInjectors.injectMembers(provider, new GroupInfoPresenter2());
  }

  public static Factory<GroupInfoPresenter2> create(MembersInjector<GroupInfoPresenter2> provider) {
    return new GroupInfoPresenterFactory2(provider);
  }
}
