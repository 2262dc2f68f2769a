/*
 * Produces SystemNoticePresenter objects by constructing them directly and then injecting their
 * fields through the held MembersInjector.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SystemNoticePresenterFactory implements Factory<SystemNoticePresenter> {
  private final MembersInjector<SystemNoticePresenter> provider;

  public SystemNoticePresenterFactory(MembersInjector<SystemNoticePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory under the
   * Factory interface.
   */
  public static Factory<SystemNoticePresenter> create(
      MembersInjector<SystemNoticePresenter> provider) {
    return new SystemNoticePresenterFactory(provider);
  }

  @Override
  public SystemNoticePresenter get() {
    // injectMembers applies the injector to the new object and returns that same object.
    return MembersInjectors.injectMembers(provider, new SystemNoticePresenter());
  }
}
