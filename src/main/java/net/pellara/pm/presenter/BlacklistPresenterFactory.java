/*
 * Supplies BlacklistPresenter objects to the injection graph by pairing a no-argument constructor
 * with the members injector passed to create or the constructor.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class BlacklistPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BlacklistPresenter> provider;

  public BlacklistPresenterFactory(dagger.MembersInjector<BlacklistPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.Factory<BlacklistPresenter> create(dagger.MembersInjector<BlacklistPresenter> provider) {
    return new BlacklistPresenterFactory(provider);
  }

  @Override
  public Object get() {
    // There is no caching, so every call returns a separate presenter.
    return createInstance();
  }

  public BlacklistPresenter createInstance() {
    return MembersInjectors.injectMembers(provider, new BlacklistPresenter());
  }
}
