/*
 * Hands Dagger a new GroupPostPresenter on every get(), each with its fields filled by the members
 * injector passed in at construction.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupPostPresenterFactory implements Factory<GroupPostPresenter> {
  private final MembersInjector<GroupPostPresenter> provider;

  public GroupPostPresenterFactory(MembersInjector<GroupPostPresenter> provider) {
    // Skipped unless assertions are enabled, so a null injector is not rejected here in normal
    // runs.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GroupPostPresenter> create(MembersInjector<GroupPostPresenter> provider) {
    return new GroupPostPresenterFactory(provider);
  }

  @Override
  public GroupPostPresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupPostPresenter());
  }
}
