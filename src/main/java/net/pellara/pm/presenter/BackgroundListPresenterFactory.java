package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class BackgroundListPresenterFactory implements dagger.internal.b {
  private final dagger.a<BackgroundListPresenter> provider;

  public BackgroundListPresenterFactory(dagger.a<BackgroundListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.b<BackgroundListPresenter> create(dagger.a<BackgroundListPresenter> provider) {
    return new BackgroundListPresenterFactory(provider);
  }

  @Override
  public Object a() {
    return createInstance();
  }

  public BackgroundListPresenter createInstance() {
    return MembersInjectors.a(provider, new BackgroundListPresenter());
  }
}
