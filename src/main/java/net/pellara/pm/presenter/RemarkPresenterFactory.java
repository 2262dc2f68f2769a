/*
 * Factory that Dagger calls to obtain a RemarkPresenter. It keeps the injector given at
 * construction and applies it to each new presenter that get() creates, so injected fields are set
 * before any caller receives the object.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RemarkPresenterFactory implements Factory<RemarkPresenter> {
  private final MembersInjector<RemarkPresenter> provider;

  public RemarkPresenterFactory(MembersInjector<RemarkPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<RemarkPresenter> create(MembersInjector<RemarkPresenter> provider) {
    return new RemarkPresenterFactory(provider);
  }

  @Override
  public RemarkPresenter get() {
    return MembersInjectors.injectMembers(provider, new RemarkPresenter());
  }
}
