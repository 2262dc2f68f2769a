/*
 * Creates UserCenterPresenter instances on request. The static create() or the constructor stores
 * a members injector, and get() fills each freshly built presenter's dependencies through that
 * injector.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserCenterPresenterFactory implements Factory<UserCenterPresenter> {
  private final MembersInjector<UserCenterPresenter> provider;

  public UserCenterPresenterFactory(MembersInjector<UserCenterPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<UserCenterPresenter> create(MembersInjector<UserCenterPresenter> provider) {
    return new UserCenterPresenterFactory(provider);
  }

  @Override
  public UserCenterPresenter get() {
    // Each call returns a distinct presenter, so any sharing must be arranged by whoever holds
    // this factory.
    return MembersInjectors.injectMembers(provider, new UserCenterPresenter());
  }
}
