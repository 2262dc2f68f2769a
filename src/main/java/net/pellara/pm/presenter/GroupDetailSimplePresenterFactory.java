/*
 * Dagger factory: each get() builds a new GroupDetailSimplePresenter with its no-argument
 * constructor, runs the supplied members injector on it and returns it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupDetailSimplePresenterFactory implements Factory<GroupDetailSimplePresenter> {
  private final MembersInjector<GroupDetailSimplePresenter> provider;

  public GroupDetailSimplePresenterFactory(MembersInjector<GroupDetailSimplePresenter> provider) {
    // This null check only runs when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GroupDetailSimplePresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupDetailSimplePresenter());
  }

  public static Factory<GroupDetailSimplePresenter> create(MembersInjector<GroupDetailSimplePresenter> provider) {
    return new GroupDetailSimplePresenterFactory(provider);
  }
}
