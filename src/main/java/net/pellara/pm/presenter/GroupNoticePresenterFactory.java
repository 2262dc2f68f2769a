/*
 * Builds a new GroupNoticePresenter for every get call, using its no-argument constructor and then
 * passing it through the held members injector; no instance is cached.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupNoticePresenterFactory implements Factory<GroupNoticePresenter> {
  private final MembersInjector<GroupNoticePresenter> provider;

  public GroupNoticePresenterFactory(MembersInjector<GroupNoticePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GroupNoticePresenter get() {
    // injectMembers returns the same instance it populated, so the caller receives the injected
    // object.
    return MembersInjectors.injectMembers(provider, new GroupNoticePresenter());
  }

  public static Factory<GroupNoticePresenter> create(MembersInjector<GroupNoticePresenter> provider) {
    return new GroupNoticePresenterFactory(provider);
  }
}
