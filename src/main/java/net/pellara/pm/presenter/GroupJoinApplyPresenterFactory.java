/*
 * Produces a new, fully injected GroupJoinApplyPresenter on each get(). The presenter is created
 * with its no-argument constructor, then the MembersInjector passed in at construction fills its
 * members.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupJoinApplyPresenterFactory
    implements Factory<GroupJoinApplyPresenter> {
  /**
   * Held for the factory's lifetime and reused by every get() call.
   */
  private final MembersInjector<GroupJoinApplyPresenter> provider;

  public GroupJoinApplyPresenterFactory(MembersInjector<GroupJoinApplyPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GroupJoinApplyPresenter> create(
      MembersInjector<GroupJoinApplyPresenter> provider) {
    return new GroupJoinApplyPresenterFactory(provider);
  }

  @Override
  public GroupJoinApplyPresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupJoinApplyPresenter());
  }
}
