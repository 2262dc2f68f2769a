/*
 * Supplies GroupAdminPresenter instances through Dagger's Factory interface. Each get() call
 * builds a fresh presenter with its no-argument constructor, then has the held MembersInjector
 * fill its injected members before returning it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupAdminPresenterFactory implements Factory<GroupAdminPresenter> {
  private final MembersInjector<GroupAdminPresenter> provider;

  public GroupAdminPresenterFactory(MembersInjector<GroupAdminPresenter> provider) {
    // This null check runs only when the JVM has assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GroupAdminPresenter> create(
      MembersInjector<GroupAdminPresenter> provider) {
    return new GroupAdminPresenterFactory(provider);
  }

  @Override
  public GroupAdminPresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupAdminPresenter());
  }
}
