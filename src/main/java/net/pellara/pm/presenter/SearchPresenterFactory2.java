package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class SearchPresenterFactory2
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<SearchPresenter2> searchPresenterMembersInjector;

  public SearchPresenterFactory2(dagger.MembersInjector<SearchPresenter2> searchPresenterMembersInjector) {
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
  }

  public SearchPresenter2 get() {
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter2());
  }

  public static dagger.internal.Factory<SearchPresenter2> create(
      dagger.MembersInjector<SearchPresenter2> searchPresenterMembersInjector) {
    return new SearchPresenterFactory2(searchPresenterMembersInjector);
  }
}
