package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class SearchPresenterFactory2
    implements dagger.internal.b {
  private final dagger.a<SearchPresenter2> searchPresenterMembersInjector;

  public SearchPresenterFactory2(dagger.a<SearchPresenter2> searchPresenterMembersInjector) {
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  public SearchPresenter2 get() {
    return MembersInjectors.a(
        searchPresenterMembersInjector, new SearchPresenter2());
  }

  public static dagger.internal.b<SearchPresenter2> create(
      dagger.a<SearchPresenter2> searchPresenterMembersInjector) {
    return new SearchPresenterFactory2(searchPresenterMembersInjector);
  }
}
