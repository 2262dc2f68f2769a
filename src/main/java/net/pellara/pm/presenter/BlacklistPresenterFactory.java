package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class BlacklistPresenterFactory implements dagger.internal.b {
  private final dagger.a<BlacklistPresenter> provider;

  public BlacklistPresenterFactory(dagger.a<BlacklistPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.b<BlacklistPresenter> create(dagger.a<BlacklistPresenter> provider) {
    return new BlacklistPresenterFactory(provider);
  }

  @Override
  public Object a() {
    return createInstance();
  }

  public BlacklistPresenter createInstance() {
    return MembersInjectors.a(provider, new BlacklistPresenter());
  }
}
