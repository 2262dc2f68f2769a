/*
 * Builds a new GroupDisplaySettingPresenter on every get() call and hands it to the stored
 * MembersInjector, so field and method injection happen before the caller sees the object. Nothing
 * is cached between calls.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupDisplaySettingPresenterFactory
    implements Factory<GroupDisplaySettingPresenter> {
  private final MembersInjector<GroupDisplaySettingPresenter> provider;

  public GroupDisplaySettingPresenterFactory(MembersInjector<GroupDisplaySettingPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GroupDisplaySettingPresenter> create(
      MembersInjector<GroupDisplaySettingPresenter> provider) {
    return new GroupDisplaySettingPresenterFactory(provider);
  }

  @Override
  public GroupDisplaySettingPresenter get() {
    // injectMembers returns the same instance it was given, now with its members set.
    return MembersInjectors.injectMembers(provider, new GroupDisplaySettingPresenter());
  }
}
