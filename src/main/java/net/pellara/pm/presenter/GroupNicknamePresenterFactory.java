/*
 * Creates GroupNicknamePresenter instances on demand. Each get() constructs one and passes it
 * through the MembersInjector given at construction, returning that same object once its
 * dependencies are set.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupNicknamePresenterFactory
    implements Factory<GroupNicknamePresenter> {
  private final MembersInjector<GroupNicknamePresenter> provider;

  public GroupNicknamePresenterFactory(MembersInjector<GroupNicknamePresenter> provider) {
    // Checked only when the JVM runs with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GroupNicknamePresenter> create(
      MembersInjector<GroupNicknamePresenter> provider) {
    return new GroupNicknamePresenterFactory(provider);
  }

  @Override
  public GroupNicknamePresenter get() {
    return MembersInjectors.injectMembers(provider, new GroupNicknamePresenter());
  }
}
