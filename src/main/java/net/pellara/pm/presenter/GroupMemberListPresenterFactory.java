/*
 * Gives Dagger a Factory for GroupMemberListPresenter. get() pairs a newly constructed presenter
 * with the stored MembersInjector, which sets its injected members before the object is returned.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupMemberListPresenterFactory
    implements Factory<GroupMemberListPresenter> {
  private final MembersInjector<GroupMemberListPresenter> provider;

  public GroupMemberListPresenterFactory(MembersInjector<GroupMemberListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<GroupMemberListPresenter> create(
      MembersInjector<GroupMemberListPresenter> provider) {
    return new GroupMemberListPresenterFactory(provider);
  }

  @Override
  public GroupMemberListPresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupMemberListPresenter());
  }
}
