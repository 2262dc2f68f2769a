/*
 * Hands out a new FriendFansPresenter on each get call: it is constructed without arguments, then
 * its fields are populated by the members injector supplied at construction.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupSettingsPresenterFactory implements Factory<FriendFansPresenter> {
  private final MembersInjector<FriendFansPresenter> provider;

  public GroupSettingsPresenterFactory(MembersInjector<FriendFansPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FriendFansPresenter get() {
    return MembersInjectors.injectMembers(provider, new FriendFansPresenter());
  }

  public static Factory<FriendFansPresenter> create(MembersInjector<FriendFansPresenter> provider) {
    // This static method does the same as calling the constructor directly.
    return new GroupSettingsPresenterFactory(provider);
  }
}
