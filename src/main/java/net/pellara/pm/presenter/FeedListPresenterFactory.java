/*
 * Supplies FeedListPresenter instances for Dagger by constructing one per get() call and injecting
 * its members through the stored injector.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedListPresenterFactory implements Factory<FeedListPresenter> {
  private final MembersInjector<FeedListPresenter> provider;

  public FeedListPresenterFactory(MembersInjector<FeedListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<FeedListPresenter> create(MembersInjector<FeedListPresenter> provider) {
    return new FeedListPresenterFactory(provider);
  }

  @Override
  public FeedListPresenter get() {
    // Injected fields are still unset while the no-argument constructor runs and are filled only
    // afterwards.
    return MembersInjectors.injectMembers(provider, new FeedListPresenter());
  }
}
