/*
 * Builds RecommendUserPresenter instances for Dagger. get() creates a new presenter, passes it
 * through the stored members injector, and returns that same injected object.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendUserPresenterFactory implements Factory<RecommendUserPresenter> {
  private final MembersInjector<RecommendUserPresenter> provider;

  public RecommendUserPresenterFactory(MembersInjector<RecommendUserPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Returns the factory typed as the Factory interface rather than the concrete class.
   */
  public static Factory<RecommendUserPresenter> create(MembersInjector<RecommendUserPresenter> provider) {
    return new RecommendUserPresenterFactory(provider);
  }

  @Override
  public RecommendUserPresenter get() {
    return MembersInjectors.injectMembers(provider, new RecommendUserPresenter());
  }
}
