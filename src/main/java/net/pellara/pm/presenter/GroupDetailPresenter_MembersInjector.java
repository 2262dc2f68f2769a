/*
 * Builds GroupDetailPresenter instances for Dagger. Each get() call creates a new presenter with
 * its no-argument constructor, then hands it to the stored MembersInjector to fill its injected
 * members before returning it.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class GroupDetailPresenter_MembersInjector implements dagger.internal.Factory<GroupDetailPresenter> {
  private final dagger.MembersInjector<GroupDetailPresenter> presenterProvider;

  public GroupDetailPresenter_MembersInjector(dagger.MembersInjector<GroupDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.internal.Factory<GroupDetailPresenter> create(dagger.MembersInjector<GroupDetailPresenter> presenterProvider) {  
      return new GroupDetailPresenter_MembersInjector(presenterProvider);
  }

  @Override
  public GroupDetailPresenter get() {
    return newInstance();
  }
  
  /**
   * A fresh presenter is built on every call and nothing is cached, so callers needing one shared
   * instance must scope it elsewhere.
   */
  public GroupDetailPresenter newInstance() {
    return MembersInjectors
      .injectMembers(presenterProvider, new GroupDetailPresenter());
  }
}
