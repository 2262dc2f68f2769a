package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupDetailPresenter_MembersInjector implements dagger.internal.b<GroupDetailPresenter> {
  private final dagger.a<GroupDetailPresenter> presenterProvider;

  public GroupDetailPresenter_MembersInjector(dagger.a<GroupDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.internal.b<GroupDetailPresenter> create(dagger.a<GroupDetailPresenter> presenterProvider) {  
      return new GroupDetailPresenter_MembersInjector(presenterProvider);
  }

  @Override
  public GroupDetailPresenter a() {
    return newInstance();
  }
  
  public GroupDetailPresenter newInstance() {
    return MembersInjectors
      .a(presenterProvider, new GroupDetailPresenter());
  }
}
