/*
 * Supplies UserDetailPresenter objects to Dagger, with one new instance for each get() call.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserDetailPresenterFactory implements Factory<UserDetailPresenter> {
  /**
   * Performs field injection on each presenter and must be non-null, because get() uses it on
   * every call.
   */
  private final MembersInjector<UserDetailPresenter> provider;

  public UserDetailPresenterFactory(MembersInjector<UserDetailPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<UserDetailPresenter> create(MembersInjector<UserDetailPresenter> provider) {
    return new UserDetailPresenterFactory(provider);
  }

  @Override
  public UserDetailPresenter get() {
    // Construction comes first, so the presenter's constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(provider, new UserDetailPresenter());
  }
}
