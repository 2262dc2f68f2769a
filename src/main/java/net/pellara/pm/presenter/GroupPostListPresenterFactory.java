/*
 * Dagger factory: each get() creates a new GroupPostListPresenter and fills its injected members
 * through the given members injector before returning it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupPostListPresenterFactory implements Factory<GroupPostListPresenter> {
  private final MembersInjector<GroupPostListPresenter> provider;

  public GroupPostListPresenterFactory(MembersInjector<GroupPostListPresenter> provider) {
    // This null check only runs when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GroupPostListPresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupPostListPresenter());
  }

  public static Factory<GroupPostListPresenter> create(MembersInjector<GroupPostListPresenter> provider) {
    return new GroupPostListPresenterFactory(provider);
  }
}
