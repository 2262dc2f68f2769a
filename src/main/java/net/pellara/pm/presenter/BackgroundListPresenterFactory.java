/*
 * Builds BackgroundListPresenter objects for dependency injection: create wraps a members injector
 * in this factory, and every get or createInstance call constructs a new presenter and injects it
 * before returning.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class BackgroundListPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BackgroundListPresenter> provider;

  public BackgroundListPresenterFactory(dagger.MembersInjector<BackgroundListPresenter> provider) {
    // The null check runs only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.Factory<BackgroundListPresenter> create(dagger.MembersInjector<BackgroundListPresenter> provider) {
    return new BackgroundListPresenterFactory(provider);
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public BackgroundListPresenter createInstance() {
    return MembersInjectors.injectMembers(provider, new BackgroundListPresenter());
  }
}
