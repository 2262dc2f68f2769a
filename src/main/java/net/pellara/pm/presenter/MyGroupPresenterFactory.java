/*
 * Builds MyGroupPresenter instances for Dagger. get() creates a fresh presenter with its
 * no-argument constructor, then runs the stored members injector to fill its injected fields
 * before returning it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyGroupPresenterFactory implements Factory<MyGroupPresenter> {
  private final MembersInjector<MyGroupPresenter> provider;

  public MyGroupPresenterFactory(MembersInjector<MyGroupPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<MyGroupPresenter> create(MembersInjector<MyGroupPresenter> provider) {
    return new MyGroupPresenterFactory(provider);
  }

  @Override
  public MyGroupPresenter get() {
    // Every call returns a new presenter, because this factory keeps no cached instance.
    return MembersInjectors.injectMembers(provider, new MyGroupPresenter());
  }
}
