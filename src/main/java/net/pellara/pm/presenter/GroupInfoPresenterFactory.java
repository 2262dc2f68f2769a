/*
 * Provides GroupInfoPresenter objects. create() or the constructor wraps a MembersInjector, and
 * each get() constructs a fresh presenter and runs that injector on it, so no two calls share an
 * instance.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupInfoPresenterFactory implements Factory<GroupInfoPresenter> {
  private final MembersInjector<GroupInfoPresenter> provider;

  public GroupInfoPresenterFactory(MembersInjector<GroupInfoPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GroupInfoPresenter> create(MembersInjector<GroupInfoPresenter> provider) {
    return new GroupInfoPresenterFactory(provider);
  }

  @Override
  public GroupInfoPresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupInfoPresenter());
  }
}
