/*
 * Supplies AccountAdvicePresenter instances for Dagger. Each get() builds a fresh presenter, has
 * the stored members injector fill its injected fields, and returns it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountAdvicePresenterFactory implements Factory<AccountAdvicePresenter> {
  private final MembersInjector<AccountAdvicePresenter> provider;

  public AccountAdvicePresenterFactory(MembersInjector<AccountAdvicePresenter> provider) {
    // Checked only when the JVM runs with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<AccountAdvicePresenter> create(MembersInjector<AccountAdvicePresenter> provider) {
    return new AccountAdvicePresenterFactory(provider);
  }

  @Override
  public AccountAdvicePresenter get() {
    return MembersInjectors.injectMembers(provider, new AccountAdvicePresenter());
  }
}
