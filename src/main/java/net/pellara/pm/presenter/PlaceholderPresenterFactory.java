/*
 * Supplies PlaceholderPresenter objects. create() wraps a members injector in a factory, and each
 * get() call makes a new presenter and passes it through that injector.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaceholderPresenterFactory implements Factory<PlaceholderPresenter> {
  private final MembersInjector<PlaceholderPresenter> provider;

  public PlaceholderPresenterFactory(MembersInjector<PlaceholderPresenter> provider) {
    // This null check runs only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<PlaceholderPresenter> create(MembersInjector<PlaceholderPresenter> provider) {
    return new PlaceholderPresenterFactory(provider);
  }

  @Override
  public PlaceholderPresenter get() {
    // Injection happens after construction, so the constructor cannot use injected fields.
    return MembersInjectors.injectMembers(provider, new PlaceholderPresenter());
  }
}
