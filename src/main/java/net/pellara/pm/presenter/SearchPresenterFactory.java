/*
 * Supplies SearchPresenter instances for Dagger, one new object per get() call, with fields filled
 * by the members injector kept from construction.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> provider;

  public SearchPresenterFactory(MembersInjector<SearchPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> provider) {
    return new SearchPresenterFactory(provider);
  }

  @Override
  public SearchPresenter get() {
    // Repeated calls return distinct presenters, so any caching must happen outside this factory.
    return MembersInjectors.injectMembers(provider, new SearchPresenter());
  }
}
