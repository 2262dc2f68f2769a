/*
 * Serves GroupRecommendPresenter through Dagger's Factory interface. Its create() or constructor
 * stores a MembersInjector, and get() delegates to newInstance(), which constructs the presenter
 * and lets that injector populate its members.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupRecommendPresenter_MembersInjector implements dagger.internal.Factory<GroupRecommendPresenter> {
  private final dagger.MembersInjector<GroupRecommendPresenter> presenterProvider;

  public GroupRecommendPresenter_MembersInjector(dagger.MembersInjector<GroupRecommendPresenter> presenterProvider) {
    // This null check runs only when the JVM has assertions enabled, so a null injector otherwise
    // fails later, inside newInstance().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.internal.Factory<GroupRecommendPresenter> create(dagger.MembersInjector<GroupRecommendPresenter> presenterProvider) {  
      return new GroupRecommendPresenter_MembersInjector(presenterProvider);
  }

  @Override
  public GroupRecommendPresenter get() {
    return newInstance();
  }
  
  /**
   * Member injection runs after construction, so the constructor cannot rely on injected fields.
   */
  public GroupRecommendPresenter newInstance() {
    return MembersInjectors
      .injectMembers(presenterProvider, new GroupRecommendPresenter());
  }
}
