/*
 * Supplies a fresh GroupManagePresenter on each get call, creating it with the no-argument
 * constructor and then filling its injected fields through the stored members injector.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupManagePresenterFactory implements Factory<GroupManagePresenter> {
  private final MembersInjector<GroupManagePresenter> provider;

  public GroupManagePresenterFactory(MembersInjector<GroupManagePresenter> provider) {
    // This null check runs only when the JVM has assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GroupManagePresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupManagePresenter());
  }

  public static Factory<GroupManagePresenter> create(MembersInjector<GroupManagePresenter> provider) {
    return new GroupManagePresenterFactory(provider);
  }
}
