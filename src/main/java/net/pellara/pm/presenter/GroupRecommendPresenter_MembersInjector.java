package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupRecommendPresenter_MembersInjector implements dagger.internal.b<GroupRecommendPresenter> {
  private final dagger.a<GroupRecommendPresenter> presenterProvider;

  public GroupRecommendPresenter_MembersInjector(dagger.a<GroupRecommendPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.internal.b<GroupRecommendPresenter> create(dagger.a<GroupRecommendPresenter> presenterProvider) {  
      return new GroupRecommendPresenter_MembersInjector(presenterProvider);
  }

  @Override
  public GroupRecommendPresenter a() {
    return newInstance();
  }
  
  public GroupRecommendPresenter newInstance() {
    return MembersInjectors
      .a(presenterProvider, new GroupRecommendPresenter());
  }
}
