/*
 * Supplies HomeFeedPresenter instances for Dagger. Each get() builds a new presenter and lets the
 * stored members injector fill its fields, so no instance is shared between calls.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactPresenterFactory implements Factory<HomeFeedPresenter> {
  private final MembersInjector<HomeFeedPresenter> provider;

  public ContactPresenterFactory(MembersInjector<HomeFeedPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Returns the same kind of object the constructor would build.
   */
  public static Factory<HomeFeedPresenter> create(MembersInjector<HomeFeedPresenter> provider) {
    return new ContactPresenterFactory(provider);
  }

  @Override
  public HomeFeedPresenter get() {
    return MembersInjectors.injectMembers(provider, new HomeFeedPresenter());
  }
}
